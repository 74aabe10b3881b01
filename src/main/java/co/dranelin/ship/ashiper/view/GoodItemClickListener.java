/*
 * Opens the goods detail screen for a tapped search result, passing the GoodsListId of the adapter
 * item at the clicked position as an Intent extra.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class GoodItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    final ResultOfSearchGoodActivity activity;

    GoodItemClickListener(ResultOfSearchGoodActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(int position)  {
        Intent intent = new Intent(activity, FindGoodDetailActivity.class);
        // Adapter items must be FindGoodsInfo, or this throws ClassCastException.
        intent.putExtra("GoodsListId",activity.adapter.getItem(position).getGoodsListId());
        activity.startActivity(intent);
    }
}
