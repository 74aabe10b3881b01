/*
 * Builds the personal tab: a DrawerLayout whose indicator icon shows a DrawerArrowDrawable, a
 * WebView inside a swipe-refresh container that loads the mobile site's login page with a
 * generated Sign parameter, and drawer buttons for logout and password change. createView looks up
 * the views, creates the drawable and configures the WebView, then calls setupDrawer, which needs
 * all of those already set. Logout asks for confirmation in an AlertDialog. onDestroy destroys the
 * WebView and closes the drawer before calling super.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseFragment;
import co.dranelin.ship.utils.SignGenerator;
import co.dranelin.ship.widgets.DrawerArrowDrawable;
import co.dranelin.ship.widgets.MyWebViewWithSwipRefreshLayout;

/**
 * 我的设置
 */
public class MineFrament extends BaseFragment implements View.OnClickListener {
    /**
     * 侧滑菜单指示器
     */
    private ImageView drawerIndicator;
    DrawerArrowDrawable drawerArrowDrawable;
    float drawerOffset;
    boolean arrowFlipped;
    /**
     * 侧滑菜单
     */
    DrawerLayout drawerLayout;

    private Resources resources;

    private WebView webView;

    private MyWebViewWithSwipRefreshLayout webContainer;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Must run after createView has assigned drawerArrowDrawable, drawerIndicator and
     * drawerLayout; drawer events go to MineDrawerListener and indicator taps go to
     * DrawerToggleClickListener.
     */
    private void setupDrawer() {
        this.drawerArrowDrawable.setStrokeColor(ContextCompat.getColor(this.getContext(), R.color.app_style));
        this.drawerIndicator.setImageDrawable(drawerArrowDrawable);

        this.drawerLayout.setDrawerListener(new MineDrawerListener(this));
        this.drawerIndicator.setOnClickListener(new DrawerToggleClickListener(this));
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_mine, null);

        // 获取侧滑面板
        this.drawerLayout = view.findViewById(R.id.drawer_layout);
        drawerIndicator = view.findViewById(R.id.drawer_indicator);
        this.resources = this.getResources();
        // Created here from the fragment's resources, before setupDrawer tints it and puts it on
        // the indicator.
        this.drawerArrowDrawable = new DrawerArrowDrawable(this.resources);

        this.webContainer = view.findViewById(R.id.mWeb_refresh);
        this.webView = this.webContainer.getWebView();
        this.swipeRefresh = this.webContainer.getmSwipe_refresh();

        this.webView.setWebChromeClient(new MineWebChromeClient(this));

        this.webView.setWebViewClient(new MineWebViewClient(this));
        // The page address is the service base followed by the login page path and a Sign query
        // value that SignGenerator computes for this context.
        webView.loadUrl(String.format("%smy-login.html?Sign=%s", "https://mobile.service.example/", new SignGenerator().CreatSign(this.getContext())));

        view.findViewById(R.id.tv_mine_loginout).setOnClickListener(this);
        view.findViewById(R.id.mTv_change_pwd).setOnClickListener(this);
        view.findViewById(R.id.sys_update).setOnClickListener(this);

        this.setupDrawer();

        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Only the password-change branch uses the intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_mine_loginout:
                this.showExitDialog("提示", "退出账户后将无法查看个人信息，确认退出吗？", this.context);
                break;
            case R.id.mTv_change_pwd:
                intent = new Intent(this.getContext(), ChangePWDActivity.class);
                this.startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        this.webView.destroy();
        this.drawerLayout.closeDrawer(Gravity.START);
        super.onDestroy();
    }

    /**
     * Builds a cancellable dialog with the given title and message; the confirm button calls
     * LogoutConfirmListener and the cancel button calls LogoutCancelListener, and both are given
     * this fragment.
     */
    public void showExitDialog(String title, String msg, Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("退出", new LogoutConfirmListener(this));
        builder.setNegativeButton("取消", new LogoutCancelListener(this));
        builder.setCancelable(true);
        builder.show();
    }
}
