/*
 * Handles the reply to an order-list request for LonghuTopActivity. On success the parsed list
 * replaces activity.orderList, and a LonghuListUpdateRunnable is posted on the activity's handler
 * to move it into the adapter. On failure, load-more is paused and the progress dialog is closed.
 */
package co.dranelin.ship.ashiper.view;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.OrderListResponse;

class LonghuListCallback extends BaseCallback {
    final LonghuTopActivity activity;

    LonghuListCallback(LonghuTopActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int statusCode, String errorResponse) {
        super.onFailure(statusCode, errorResponse);
        // A failed request pauses load-more, and LonghuLoadMoreClickListener resumes it.
        activity.orderAdapter.pauseMore();
        activity.dismissSVProgressDialog();
    }

    public void onPreStart() {
        super.onPreStart();
    }

    public void onSuccess(String response) {
        super.onSuccess(response);
        OrderListResponse orderListResponse = JSON.parseObject(response, OrderListResponse.class);
        activity.orderList = orderListResponse.getRetData();
        // The runnable runs 1500 ms later, and the progress dialog stays open until it dismisses
        // it.
        activity.handler.postDelayed(new LonghuListUpdateRunnable(this), 1500);
        Log.i("测试初始化或者下拉", response);
    }

}
