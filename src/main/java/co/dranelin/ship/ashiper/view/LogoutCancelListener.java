/*
 * Cancel handler for the logout dialog. Its onClick is empty, so pressing it leaves the login
 * state untouched.
 */
package co.dranelin.ship.ashiper.view;

import android.content.DialogInterface;

class LogoutCancelListener implements android.content.DialogInterface.OnClickListener {
    final MineFrament fragment;

    LogoutCancelListener(MineFrament fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
    }

}
