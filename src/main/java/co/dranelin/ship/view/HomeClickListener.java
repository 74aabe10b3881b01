package co.dranelin.ship.view;

import android.content.Intent;
import android.view.View;

import co.dranelin.ship.ashiper.view.HomeActivity;

class HomeClickListener implements View.OnClickListener {
  final AppWebActivity host;

  HomeClickListener(AppWebActivity host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    // The context is taken before finish(); finish only schedules the close, so startActivity
    // still runs.
    Intent goHome = new Intent(host.getActivityContext(), HomeActivity.class);
    // Back to the home screen below rather than a second one beside it.
    goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    host.finish();
    host.startActivity(goHome);
  }
}
