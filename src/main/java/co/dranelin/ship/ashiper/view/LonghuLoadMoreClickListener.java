/*
 * Calls resumeMore on the order adapter, undoing the pause that LonghuListCallback applies after a
 * failed request.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

class LonghuLoadMoreClickListener implements android.view.View.OnClickListener {
    final LonghuTopActivity activity;

    LonghuLoadMoreClickListener(LonghuTopActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.orderAdapter.resumeMore();
    }

}
