/*
 * Moves the fetched list into the adapter, then closes the dialog. Page 1 clears the old rows
 * first, so a refresh replaces them; any later page appends to them.
 */
package co.dranelin.ship.ashiper.view;

class LonghuListUpdateRunnable implements java.lang.Runnable {
    final LonghuListCallback callback;

    LonghuListUpdateRunnable(LonghuListCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (callback.activity.pageNumber == 1) {
            callback.activity.orderAdapter.clear();
        }
        callback.activity.orderAdapter.addAll(callback.activity.orderList);
        callback.activity.dismissSVProgressDialog();
    }

}
