package co.dranelin.ship.ashiper.view;

import com.bigkoo.svprogresshud.SVProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

import co.dranelin.ship.image.http.BaseCallback;

class DeleteShipCallback extends BaseCallback {

    final ConfirmDeleteListener outer;

    DeleteShipCallback(ConfirmDeleteListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int statusCode, String content) {
        super.onFailure(statusCode, content);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        if (content != null) {
            try {
                JSONObject loginObj = new JSONObject(content);
                if (loginObj.getInt("RetCode") == 0) {
                    outer.outer.outer.outer.fragment.loadMyShips();
                } else {
                    outer.outer.outer.outer.fragment.showSVProgressDialog(outer.outer.outer.outer.fragment.context)
                            .showErrorWithStatus(loginObj.getString("RetMsg"), SVProgressHUD.SVProgressHUDMaskType.GradientCancel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
