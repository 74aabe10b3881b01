package co.dranelin.ship.view;

/**
 * Posted from the splash screen once every permission asked for is granted; goes on to the role chooser.
 */
class PermissionsGrantedRunnable implements Runnable {
  final SplashActivity activity;

  PermissionsGrantedRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.navigateTo(ChangeActivity.class, null);
  }
}
