/*
 * Runs two seconds after a successful account login. It calls killAllActivity on the application,
 * then opens HomeActivity from the login activity.
 */
package co.dranelin.ship.ashiper.view;

import co.dranelin.ship.MyApplication;

class UsernameLoginHomeRunnable implements Runnable {
    final UsernameLoginCallback loginCallback;

    UsernameLoginHomeRunnable(UsernameLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void run() {
        MyApplication.getInstance().killAllActivity();
        loginCallback.loginClickListener.pagerAdapter.activity.navigateTo(HomeActivity.class);
    }

}
