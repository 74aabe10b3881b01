/*
 * Runs after GoodsSearchResponseHandler's delay to apply the fetched page, using the activity's
 * page, index, goods and adapter as shared state.
 */
package co.dranelin.ship.ashiper.view;

class GoodsPageRunnable implements Runnable {
    final GoodsSearchResponseHandler handler;

    GoodsPageRunnable(GoodsSearchResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.activity.page == 1) {
            handler.activity.adapter.clear();
        }
        // index is total pages plus one. With 3 pages, index is 4, so pages 1 to 3 are appended; a
        // request for page 4 steps page back to 3 and stops load-more.
        if(handler.activity.page<handler.activity.index) {
            handler.activity.adapter.addAll(handler.activity.goods);
            if (handler.activity.loadingDialog != null) {
                handler.activity.loadingDialog.dismissMSV();
            }
        }else{
            handler.activity.page--;
            handler.activity.adapter.stopMore();
        }
    }
}
