/*
 * Shows the login screen: a ViewPager filled by LoginPagerAdapter, with a PagerTabStrip as
 * indicator, opens on the page given by the "initPage" intent extra, or 0 when absent.
 * showLoginPanel and showPhoneLoginPanel each post a scroll task that runs 300 ms later. The back
 * control is handled by LoginCloseClickListener.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.model.entity.MessageResponse;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * 登录与注册切换viewpager
     */
    private ViewPager viewPager;
    /**
     * viewpager指示器
     */
    private PagerTabStrip mPagerTabStrip;
    ScrollView loginPanel, phoneLoginPanel;

    EditText accountInput;
    EditText passwordInput;
    EditText phoneInput;
    EditText codeInput;

    Button phoneLoginButton;
    Button loginButton;

    private int initPage = 0;

    Handler uiHandler;

    int msgId;
    MessageResponse loginInfo;

    private void initViews() {
        viewPager = this.findViewById(R.id.mVp_login);

        viewPager.setAdapter(new LoginPagerAdapter(this));

        mPagerTabStrip = this.findViewById(R.id.pager_tab_strip);
        mPagerTabStrip.setTabIndicatorColor(ContextCompat.getColor(this, R.color.txt_orange));

        // Relies on onCreate having read initPage before it calls initViews.
        viewPager.setCurrentItem(initPage);

        this.findViewById(R.id.mTv_goback).setOnClickListener(new LoginCloseClickListener(this));
    }

    final void showLoginPanel() {
        // The no-argument Handler binds to the calling thread's Looper, so these methods must be
        // called from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new LoginScrollToBottomTask(this), 300);
    }

    final void showPhoneLoginPanel() {
        Handler handler = new Handler();
        handler.postDelayed(new PhoneLoginScrollToBottomTask(this), 300);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        this.initPage = this.getIntent().getIntExtra("initPage", 0);

        setContentView(R.layout.activity_login);
        this.initViews();

    }
}
