/*
 * Hosts the main screen: a RadioGroup of four tabs whose checked button, handled by
 * HomeTabCheckListener, picks which HomePagerAdapter fragment fills a FrameLayout. onCreate
 * registers a connectivity receiver and a change-home-page receiver, starts JPush, requests
 * shipowner info when a login cookie is stored, and then checks a first tab based on login state.
 * onDestroy unregisters both receivers. currentTab survives recreation through the saved-state
 * bundle, and exiting needs two back presses within two seconds.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.UserInfoResponse;
import co.dranelin.ship.receiver.NetState;
import co.dranelin.ship.utils.LoginUtils;
import co.dranelin.ship.utils.NetworkTypeHelper;
import co.dranelin.ship.utils.ToastUtils;

import java.util.Timer;

public class HomeActivity extends BaseActivity {
    private RadioGroup tabGroup;
    RadioButton indexTab;

    RadioButton findGoodsTab;
    RadioButton myShipsTab;
    RadioButton mineTab;
    private FrameLayout containerLayout;
    int currentTab;
    UserInfoResponse shipownerInfo;

    /**
     * Static, so the pending-exit state is shared by all instances; handleBackPress reads it to
     * choose between warning and exiting.
     */
    static Boolean exitPending = false;

    /**
     * Never attached to a ViewPager; showCurrentFragment drives it by hand with instantiateItem,
     * setPrimaryItem and finishUpdate against containerLayout.
     */
    android.support.v4.app.FragmentPagerAdapter pagerAdapter = new HomePagerAdapter(this, this.getSupportFragmentManager());

    private NetState netStateReceiver;

    private HomeActionReceiver tabReceiver;

    /**
     * Receives the CHANGE_HOME_PAGE_ACTION broadcast that IndexFragment sends; the receiver is
     * kept in a field so onDestroy unregisters the same instance.
     */
    private void registerTabReceiver() {
        tabReceiver = new HomeActionReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(this.getString(R.string.CHANGE_HOME_PAGE_ACTION));
        this.registerReceiver(tabReceiver, filter);
    }

    /**
     * Checking a button fires the group's change listener; positions outside 0 to 3 do nothing,
     * and bindViews must have run first.
     */
    void selectTab(int position) {
        switch (position) {
            case 0:
                tabGroup.check(indexTab.getId());
                break;
            case 1:
                tabGroup.check(findGoodsTab.getId());
                break;
            case 2:
                tabGroup.check(myShipsTab.getId());
                break;
            case 3:
                tabGroup.check(mineTab.getId());
                break;
        }
    }

    private void initJPush() {
        JPushInterface.init(getApplicationContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    /**
     * The first press sets the flag, shows a press-again toast and schedules ExitFlagResetTask on
     * a fresh Timer 2000 ms later; a press while the flag is still set exits through
     * MyApplication.AppExit.
     */
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showToast(getApplicationContext(), "再按一次退出程序");
            Timer timer = new Timer();
            timer.schedule(new ExitFlagResetTask(this), 2000);
        } else {
            MyApplication.getInstance().AppExit(getApplicationContext());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the index stored under the same "postion" key that onSaveInstanceState writes; if
        // the keys differ, getInt returns its default of 0.
        this.currentTab = savedInstanceState.getInt("postion");

        this.showCurrentFragment();
        selectTab(this.currentTab);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Tab 3 needs a login: when logged out, currentTab falls back to 0, the first tab is checked
     * and LoginActivity starts. Otherwise instantiateItem finds or creates the fragment,
     * setPrimaryItem marks it current and finishUpdate commits the adapter's pending fragment
     * transaction.
     */
    final void showCurrentFragment() {
        if (this.currentTab == 3) {
            if (!LoginUtils.isLogin(this)) {
                this.currentTab = 0;
                this.selectTab(this.currentTab);
                this.startActivity(new Intent(this, LoginActivity.class));
            } else {
                android.support.v4.app.Fragment currentFragment = (android.support.v4.app.Fragment) pagerAdapter.instantiateItem(containerLayout, this.currentTab);
                pagerAdapter.setPrimaryItem(containerLayout, 0, currentFragment);
                pagerAdapter.finishUpdate(containerLayout);
            }
        } else {
            android.support.v4.app.Fragment currentFragment = (android.support.v4.app.Fragment) pagerAdapter.instantiateItem(containerLayout, this.currentTab);
            pagerAdapter.setPrimaryItem(containerLayout, 0, currentFragment);
            pagerAdapter.finishUpdate(containerLayout);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("postion", this.currentTab);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    private void fetchShipownerInfo() {
        // An empty or absent cookie in the config prefs means no request is sent; otherwise the
        // cookie goes out as MobileLogKey in a JSON body built by string concatenation, and the
        // reply goes to UserInfoCallback.
        if (!PrefsHelper.readString(getApplicationContext(), "config", "cookie", "").isEmpty()) {
            RequestParams params = new RequestParams();
            params.putJsonParams("{\"MobileLogKey\":\"" + PrefsHelper.readString(getApplicationContext(), "config", "cookie", "") + "\"}");
            MyApplication.helper.jsonPost("https://mobile.service.example/api/api/UserInfo/GetShipownerInfo", params, false, new UserInfoCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x01:
                // Request code 0x01 carries a "key" extra: "-1" shows a network-unavailable toast,
                // and any other value shows a network-restored one.
                String key = data.getStringExtra("key");
                if ("-1".equals(key)) {
                    Toast.makeText(HomeActivity.this, "网络不可用...", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(HomeActivity.this, "网络恢复，尝试刷新...", Toast.LENGTH_LONG).show();
                }
        }
    }

    private void bindViews() {
        this.containerLayout = this.findViewById(R.id.framelayout);
        this.tabGroup = this.findViewById(R.id.main_radio);

        this.indexTab = this.findViewById(R.id.rb_index);
        this.findGoodsTab = this.findViewById(R.id.rb_findgoods);
        this.myShipsTab = this.findViewById(R.id.rb_myships);
        this.mineTab = this.findViewById(R.id.rb_mine);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication.getInstance().addActivity(this);
        this.setContentView(R.layout.activity_home);

        // 初始化接收广播
        this.netStateReceiver = new NetState();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(this.netStateReceiver, filter);
        // Calls onReceive once directly with a null intent, so the current network state is
        // handled at startup instead of waiting for the first connectivity broadcast.
        this.netStateReceiver.onReceive(this, null);
        NetworkTypeHelper.getAPNType(this);

        this.registerTabReceiver();
        this.initJPush();
        this.fetchShipownerInfo();

        this.bindViews();
        // The listener is set before the initial check, so that check already reaches it;
        // logged-in users start on the find-goods tab, others on the index tab.
        tabGroup.setOnCheckedChangeListener(new HomeTabCheckListener(this));
        if (LoginUtils.isLogin(this)) {
            tabGroup.check(R.id.rb_findgoods);
        } else {
            tabGroup.check(R.id.rb_index);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.unregisterReceiver(this.tabReceiver);
        this.unregisterReceiver(this.netStateReceiver);
    }
}
