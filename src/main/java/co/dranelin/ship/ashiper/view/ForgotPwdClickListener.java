/*
 * Clicking the forgot-password link on the account page opens MissPwdActivity through the login
 * activity's navigateTo helper.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

class ForgotPwdClickListener implements android.view.View.OnClickListener {
    final LoginPagerAdapter pagerAdapter;

    ForgotPwdClickListener(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public void onClick(View v) {
        pagerAdapter.activity.navigateTo(MissPwdActivity.class);
    }

}
