/*
 * Clicking the register link on the account page opens RegisterActivity through the login
 * activity's navigateTo helper.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

class RegisterClickListener implements android.view.View.OnClickListener {
    final LoginPagerAdapter pagerAdapter;

    RegisterClickListener(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public void onClick(View v) {
        pagerAdapter.activity.navigateTo(RegisterActivity.class);
    }

}
