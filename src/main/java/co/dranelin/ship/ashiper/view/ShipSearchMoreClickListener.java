/*
 * Resumes the result adapter's load-more when clicked, after ShipSearchResponseHandler has paused
 * it on a failed request.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

class ShipSearchMoreClickListener implements View.OnClickListener {
    final ResultOfSearchShipActivity activity;

    ShipSearchMoreClickListener(ResultOfSearchShipActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.adapter.resumeMore();
    }
}
