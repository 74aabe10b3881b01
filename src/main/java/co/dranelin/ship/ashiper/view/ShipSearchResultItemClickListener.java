/*
 * Opens the ship detail screen for a tapped result, passing the item's ShipListId and the stored
 * user id as ShipOwnerId.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;

import co.dranelin.ship.image.storage.PrefsHelper;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class ShipSearchResultItemClickListener implements RecyclerArrayAdapter.OnItemClickListener  {
    final ResultOfSearchShipActivity activity;
    ShipSearchResultItemClickListener(ResultOfSearchShipActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, FindShipDetailActivity.class);
        intent.putExtra("ShipListId",activity.adapter.getItem(position).getShipListId());
        // UserId is read from the config preferences, with 0 passed as the default argument.
        intent.putExtra("ShipOwnerId",PrefsHelper.readInt(activity,"config","UserId",0));
        activity.startActivity(intent);
    }
}
