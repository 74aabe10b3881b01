/*
 * Chrome client for the fragment's WebView. onProgressChanged only calls the superclass, so
 * progress updates change nothing here.
 */
package co.dranelin.ship.ashiper.view;

import android.webkit.WebView;

class MineWebChromeClient extends android.webkit.WebChromeClient {
    final MineFrament fragment;

    MineWebChromeClient(MineFrament fragment) {
        this.fragment = fragment;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
