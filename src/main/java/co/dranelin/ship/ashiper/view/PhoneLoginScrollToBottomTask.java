package co.dranelin.ship.ashiper.view;

class PhoneLoginScrollToBottomTask implements Runnable {
    final LoginActivity activity;

    PhoneLoginScrollToBottomTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scrolls the register panel down by the login panel's current height.
        activity.registerPanel.scrollTo(0, activity.loginPanel.getHeight());
    }
}
