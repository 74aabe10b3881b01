package co.dranelin.ship.ashiper.view;

class PhoneLoginScrollToBottomTask implements Runnable {
    final LoginActivity activity;

    PhoneLoginScrollToBottomTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scrolls the phone login panel down by the account login panel's current height.
        activity.phoneLoginPanel.scrollTo(0, activity.loginPanel.getHeight());
    }
}
