/*
 * Supplies the two pages of the login pager: page 0 is account and password login, and page 1 is
 * phone and verification-code login. Each page is inflated when requested. Its widgets are stored
 * back into fields of LoginActivity, and listeners that hold this adapter are attached to them;
 * the listeners reach the activity through the activity field. Each inflation reassigns those
 * fields, so they refer to the latest view created for that position.
 */
package co.dranelin.ship.ashiper.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import co.dranelin.ship.R;
import co.dranelin.ship.widgets.CustomCodeButton;

class LoginPagerAdapter extends PagerAdapter {
    final LoginActivity activity;

    LoginPagerAdapter(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Pairs with instantiateItem, which adds the inflated view to the container and returns
        // that view as the page key.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        // Must match the two branches of instantiateItem and the two titles. Any position other
        // than 0 inflates the phone page.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final String[] titles = {"海舟账户登录", "手机验证码登录"};
        // The array is indexed directly by position, so a position outside 0 and 1 throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (position == 0) {//用户名登录
            view = View.inflate(activity.context, R.layout.viewpager_username_login, null);
            activity.accountInput = view.findViewById(R.id.et_usernamelogin_username);
            activity.passwordInput = view.findViewById(R.id.et_usernamelogin_password);
            activity.loginButton = view.findViewById(R.id.btn_usernamelogin_dologin);
            activity.loginPanel = view.findViewById(R.id.scrollview);
            activity.accountInput.setOnTouchListener(new UsernameTouchListener(this));
            activity.passwordInput.setOnTouchListener(new PasswordTouchListener(this));
            // The button starts disabled on every inflation, and nothing in this method enables it
            // again.
            activity.loginButton.setEnabled(false);
            activity.passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
            activity.accountInput.addTextChangedListener(new UsernameTextWatcher(this));
            activity.loginButton.setOnClickListener(new UsernameLoginClickListener(this));
            view.findViewById(R.id.tv_usernamelogin_register).setOnClickListener(new RegisterClickListener(this));
            view.findViewById(R.id.tv_usernamelogin_misspwd).setOnClickListener(new ForgotPwdClickListener(this));
            container.addView(view);
        } else {//手机登录
            view = View.inflate(activity.context, R.layout.viewpager_phone_login, null);
            CustomCodeButton getVCode = view.findViewById(R.id.btn_phonelogin_code);
            // The chained calls set both texts and a length of 60 * 1000 = 60000 on the same
            // button.
            getVCode.setTextAfter("s后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
            activity.phoneInput = view.findViewById(R.id.et_phonelogin_phone);
            activity.codeInput = view.findViewById(R.id.et_phonelogin_code);

            // Both layouts use the id scrollview. Each lookup is limited to its own inflated view,
            // so loginPanel and phoneLoginPanel are different views.
            activity.phoneLoginPanel = view.findViewById(R.id.scrollview);
            activity.phoneLoginButton = view.findViewById(R.id.btn_phonelogin_dologin);
            activity.phoneInput.setOnTouchListener(new PhoneTouchListener(this));
            activity.codeInput.setOnTouchListener(new CodeTouchListener(this));
            // PhoneTextWatcher also receives the code button, so edits to the phone field can act
            // on that button.
            activity.phoneInput.addTextChangedListener(new PhoneTextWatcher(this, getVCode));
            activity.codeInput.addTextChangedListener(new LoginCodeTextWatcher(this));
            // This page has two request points: the code button calls GetVcode, and the login
            // button calls MobileLogin.
            getVCode.setOnClickListener(new GetVcodeClickListener(this));
            activity.phoneLoginButton.setOnClickListener(new PhoneLoginClickListener(this));
            container.addView(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison with the object returned by instantiateItem, which is the page view
        // itself.
        return view == object;
    }

}
