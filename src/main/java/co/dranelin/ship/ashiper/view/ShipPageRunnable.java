/*
 * Runs after ShipSearchResponseHandler's delay and applies the fetched page of ships to the result
 * adapter.
 */
package co.dranelin.ship.ashiper.view;

import co.dranelin.ship.R;

class ShipPageRunnable implements Runnable {
    final ShipSearchResponseHandler handler;

    ShipPageRunnable(ShipSearchResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.activity.page == 1) {
            handler.activity.adapter.clear();
        }
        if(handler.activity.page<handler.activity.index) {
            handler.activity.adapter.addAll(handler.activity.ships);
        }else{
            handler.activity.page--;
            handler.activity.adapter.stopMore();
            // Past the last page, page steps back by one, load-more stops, and the adapter shows
            // the no-data layout as its error view.
            handler.activity.adapter.setError(R.layout.nodata_layout);
        }

    }
}
