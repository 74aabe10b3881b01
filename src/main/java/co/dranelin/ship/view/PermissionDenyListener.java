package co.dranelin.ship.view;

import android.content.DialogInterface;

/**
 * The explanation dialog's deny button, or the dialog dismissed: goes on to the role chooser as a denied request does.
 */
class PermissionDenyListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
  final SplashActivity activity;

  PermissionDenyListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    onCancel(dialog);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    new PermissionsDeniedRunnable(activity).run();
  }
}
