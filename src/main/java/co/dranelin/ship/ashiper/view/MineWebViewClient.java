/*
 * Links the fragment's WebView to its swipe-refresh view and sends link clicks to new activities.
 * A page start turns the refresh indicator on. A page finish closes the progress dialog and has
 * StopRefreshRunnable turn the indicator off.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.dranelin.ship.R;
import co.dranelin.ship.view.AppWebActivity;

class MineWebViewClient extends WebViewClient {
    final MineFrament fragment;

    MineWebViewClient(MineFrament fragment) {
        this.fragment = fragment;
    }

    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    public void onPageFinished(WebView view, String url) {
        fragment.dismissSVProgressDialog();
        if (fragment.swipeRefresh != null)
            if (fragment.swipeRefresh.isRefreshing()) {
                // A new Handler is created on each finish. StopRefreshRunnable reads swipeRefresh
                // again when it runs 500 ms later.
                new Handler().postDelayed(new StopRefreshRunnable(this), 500);
            }
        super.onPageFinished(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (fragment.swipeRefresh != null)
            if (!fragment.swipeRefresh.isRefreshing()) {
                fragment.swipeRefresh.setRefreshing(true);
            }
        super.onPageStarted(view, url, favicon);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Replaces the page body with a fixed failure message by running JavaScript in the same
        // WebView.
        view.loadUrl("javascript:document.body.innerHTML=" + "\"" + "加载失败,请重试！" + "\"");
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Matching is by substring, so any URL containing modify-myinfo.html, whatever its query,
        // opens EditMineActivity.
        if (url.contains("modify-myinfo.html")) {
            Intent intent = new Intent(fragment.getContext(), EditMineActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getContext(), AppWebActivity.class);
            intent.putExtra(fragment.getContext().getResources().getString(R.string.webview_url), url);
            fragment.startActivity(intent);
        }

        // Returning true means this WebView never loads the clicked URL itself.
        return true;
    }

}
