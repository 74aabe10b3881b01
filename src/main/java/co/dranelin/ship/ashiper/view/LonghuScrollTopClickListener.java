/*
 * Calls setRefreshing(false) on the list, then scrolls it back to position 0.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

class LonghuScrollTopClickListener implements android.view.View.OnClickListener {
    final LonghuTopActivity activity;

    LonghuScrollTopClickListener(LonghuTopActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.recyclerView.setRefreshing(false);
        activity.recyclerView.scrollToPosition(0);
    }

}
