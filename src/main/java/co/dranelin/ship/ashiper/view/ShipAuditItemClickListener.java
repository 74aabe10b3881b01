/*
 * Records the ShipId of the tapped row in the activity's shipId field; the row position indexes
 * straight into the activity's ships list.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;
import android.widget.AdapterView;

class ShipAuditItemClickListener implements AdapterView.OnItemClickListener {
    final ShipAuditPassListActivity activity;

    ShipAuditItemClickListener(ShipAuditPassListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.shipId=activity.ships.get(position).getShipId();

    }
}
