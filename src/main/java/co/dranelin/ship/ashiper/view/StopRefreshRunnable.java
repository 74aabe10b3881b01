/*
 * MineWebViewClient posts this after a page finishes. It turns off the fragment's swipe-refresh
 * indicator.
 */
package co.dranelin.ship.ashiper.view;

class StopRefreshRunnable implements Runnable {
    final MineWebViewClient webClient;

    StopRefreshRunnable(MineWebViewClient webClient) {
        this.webClient = webClient;
    }

    public void run() {
        webClient.fragment.swipeRefresh.setRefreshing(false);
    }

}
