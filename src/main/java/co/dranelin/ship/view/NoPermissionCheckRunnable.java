package co.dranelin.ship.view;

/**
 * Posted from the splash screen below API 23, where nothing is asked at run time; goes on to the role chooser.
 */
class NoPermissionCheckRunnable implements Runnable {
  final SplashActivity activity;

  NoPermissionCheckRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.navigateTo(ChangeActivity.class, null);
  }
}
