/*
 * Binds each ShipLoad in the audit list to a row, filling in the ship name and a load label.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Context;

import co.dranelin.ship.R;
import co.dranelin.ship.ashiper.adapter.CommonViewHolder;
import co.dranelin.ship.ashiper.adapter.SimpleListAdapter;
import co.dranelin.ship.model.entity.ShipLoad;

import java.util.List;

class ShipAuditAdapter extends SimpleListAdapter<ShipLoad> {
    final ShipAuditListResponseHandler owner;
    ShipAuditAdapter(ShipAuditListResponseHandler owner, Context context, List<ShipLoad> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.owner = owner;
    }

    @Override
    public void convert(CommonViewHolder holder, ShipLoad item) {
        holder.setText(R.id.tv_shipname,item.getShipName());
        // The tonnage is wrapped in parentheses with the unit after it, so a LoadTon of 500 reads
        // (500吨).
        holder.setText(R.id.tv_shipload,"("+item.getLoadTon()+"吨)");
    }
}
