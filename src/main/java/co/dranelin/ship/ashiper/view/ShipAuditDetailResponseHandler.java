/*
 * Handles a detail reply on the ship audit list screen. On RetCode 0 it stores RetData as the
 * activity's shipInfo and opens AppWebActivity with the page URL under the webview_url string key
 * and with the OrderId. For other codes nothing happens, and the user stays on the list.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;

import co.dranelin.ship.R;
import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.OrderPageResponse;
import co.dranelin.ship.view.AppWebActivity;

import com.alibaba.fastjson.JSON;

class ShipAuditDetailResponseHandler extends BaseCallback {
    final ShipAuditPassListActivity activity;

    ShipAuditDetailResponseHandler(ShipAuditPassListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // Any exception while parsing the reply or reading its fields is caught below, so no
        // screen opens and nothing is shown.
        try {
            OrderPageResponse data = JSON.parseObject(result, OrderPageResponse.class);
            if (data.getRetCode() == 0) {
                activity.shipInfo=data.getRetData();
                Intent intent = new Intent(activity, AppWebActivity.class);
                intent.putExtra(activity.getString(R.string.webview_url), activity.shipInfo.getPageUrl());
                intent.putExtra("OrderId", activity.shipInfo.getOrderId());
                activity.startActivity(intent);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
