/*
 * Handles the reply to a waybill update submit. When a body arrives, the loading dialog is
 * dismissed first; RetCode 0 then broadcasts MYWEBRELOAD and closes the waybill screen. Other
 * codes and parse errors leave the screen open without a message.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;

import co.dranelin.ship.R;
import co.dranelin.ship.image.http.BaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateWaybillSubmitHandler extends BaseCallback {
    final UpdateWaybillActivity activity;

    UpdateWaybillSubmitHandler(UpdateWaybillActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onFailure(int errorNo, String strMsg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismissMSV();
        }
        super.onFailure(errorNo, strMsg);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if (result != null) {
            try {
                // Dismissing before parsing means the dialog closes even if the JSONObject
                // constructor or getInt throws.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismissMSV();
                }
                JSONObject jo = new JSONObject(result);
                if (jo.getInt("RetCode") == 0) {
                    Intent intent = new Intent(activity.getString(R.string.MYWEBRELOAD));
                    activity.sendBroadcast(intent);
                    activity.finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
