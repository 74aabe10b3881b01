/*
 * Closes the ship audit list screen when the view it is attached to is clicked.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

class ShipAuditFinishClickListener implements View.OnClickListener {
    final ShipAuditPassListActivity activity;

    ShipAuditFinishClickListener(ShipAuditPassListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
