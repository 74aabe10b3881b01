package co.dranelin.ship.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A WebView inside a SwipeRefreshLayout: pulling down reloads the page. The owners turn the
 * spinner off when the page has loaded.
 */
public class MyWebViewWithSwipRefreshLayout extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    private final SwipeRefreshLayout mSwipe_refresh;
    private final WebView webView;

    public MyWebViewWithSwipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe_refresh = new SwipeRefreshLayout(context);
        webView = new WebView(context);
        mSwipe_refresh.addView(webView);
        addView(mSwipe_refresh);
        mSwipe_refresh.setOnRefreshListener(this);
    }

    public WebView getWebView() {
        return webView;
    }

    public SwipeRefreshLayout getmSwipe_refresh() {
        return mSwipe_refresh;
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }
}
