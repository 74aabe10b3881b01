/*
 * Runs two seconds after a successful phone login. It calls killAllActivity on the application,
 * then opens HomeActivity from the login activity.
 */
package co.dranelin.ship.ashiper.view;

import co.dranelin.ship.MyApplication;

class GoHomeRunnable implements Runnable {
    final PhoneLoginCallback callback;

    GoHomeRunnable(PhoneLoginCallback callback) {
        this.callback = callback;
    }

    public void run() {
        MyApplication.getInstance().killAllActivity();
        callback.phoneLoginListener.pagerAdapter.activity.navigateTo(HomeActivity.class);
    }

}
