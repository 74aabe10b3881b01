package co.dranelin.ship.view;

/**
 * Posted from the splash screen after the toast about a denied permission; still goes on to the role chooser.
 */
class PermissionsDeniedRunnable implements Runnable {
  final SplashActivity activity;

  PermissionsDeniedRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.navigateTo(ChangeActivity.class, null);
  }
}
