/*
 * Loads the ship audit list. The reply is parsed as ShipLoadListResponse, its RetData becomes the
 * activity's ships, and a new ShipAuditAdapter over that same list is set on the list view.
 */
package co.dranelin.ship.ashiper.view;

import co.dranelin.ship.R;
import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.ShipLoadListResponse;

import com.alibaba.fastjson.JSON;

class ShipAuditListResponseHandler extends BaseCallback {

    final ShipAuditPassListActivity activity;

    ShipAuditListResponseHandler(ShipAuditPassListActivity activity) {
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
        try {

            ShipLoadListResponse data = JSON.parseObject(result, ShipLoadListResponse.class);
            // ships has to stay the list the adapter shows, because ShipAuditItemClickListener
            // looks rows up in it by position.
            activity.ships=data.getRetData();
            activity.adapter=new ShipAuditAdapter(this,activity.context,activity.ships, R.layout.item_shipauditpass_list);
            activity.listView.setAdapter(activity.adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
