package co.dranelin.ship.ashiper.view;

import android.view.View;

/**
 * Click handler that opens AddShipQuickActivity through the activity's navigateTo.
 */
class ShipAuditAddClickListener implements View.OnClickListener {
    final ShipAuditPassListActivity activity;

    ShipAuditAddClickListener(ShipAuditPassListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.navigateTo(AddShipQuickActivity.class);
    }
}
