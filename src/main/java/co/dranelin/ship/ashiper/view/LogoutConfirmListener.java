/*
 * Confirm handler for the logout dialog. It clears the login through LoginUtils.loginOut, calls
 * killAllActivity, then opens LoginActivity from the fragment.
 */
package co.dranelin.ship.ashiper.view;

import android.content.DialogInterface;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.utils.LoginUtils;

class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MineFrament fragment;

    LogoutConfirmListener(MineFrament fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        LoginUtils.loginOut(fragment.context);
        // killAllActivity runs before navigateTo, so the login screen is started last.
        MyApplication.getInstance().killAllActivity();
        fragment.navigateTo(LoginActivity.class);
    }

}
