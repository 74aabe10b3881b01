/*
 * Keeps the three child views of one list row so that binding code can reach them without
 * searching again; ItemClickListener reads iconView and the layout position from this holder.
 */
package co.dranelin.ship.agoodser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.dranelin.ship.R;
import co.dranelin.ship.agoodser.gwidgets.CustomCheckBox.SmoothCheckBox;

/**
 * The layout must contain name, cb and iv_msg, or the matching fields stay null.
 */
class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public SmoothCheckBox checkBox;
    public ImageView iconView;
    final FindShipAdapter adapter;

    public ItemViewHolder(FindShipAdapter adapter, View itemView) {

        super(itemView);

        this.adapter = adapter;
        // These lookups run once per holder, when the row is created, and the results are reused
        // each time the holder is rebound.
        nameText = itemView.findViewById(R.id.name);
        checkBox = itemView.findViewById(R.id.cb);
        iconView = itemView.findViewById(R.id.iv_msg);
    }
}
