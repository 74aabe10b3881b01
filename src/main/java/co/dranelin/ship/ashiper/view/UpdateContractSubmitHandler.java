/*
 * Handles the reply to a contract update submit. RetCode 0 broadcasts the MYWEBRELOAD action and
 * closes the contract screen; any other code shows RetMsg in a toast. Every path dismisses the
 * loading dialog when one exists: a network failure, a parsed reply, a parse error or a null body.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.widget.Toast;

import co.dranelin.ship.R;
import co.dranelin.ship.image.http.BaseCallback;

import org.json.JSONObject;

class UpdateContractSubmitHandler extends BaseCallback {
    final UpdateContract contract;

    UpdateContractSubmitHandler(UpdateContract contract) {
        super();
        this.contract = contract;
    }
    @Override
    public void onFailure(int errorNo, String strMsg) {
        if (contract.loadingDialog != null) {
            contract.loadingDialog.dismissMSV();
        }
        super.onFailure(errorNo, strMsg);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if (result != null) {
            try {
                JSONObject jo = new JSONObject(result);
                if (jo.getInt("RetCode") == 0) {
                    // The action is a string resource, so a receiver has to register for that same
                    // MYWEBRELOAD value to react to the reload.
                    Intent intent = new Intent(contract.getString(R.string.MYWEBRELOAD));
                    contract.sendBroadcast(intent);
                    contract.finish();
                } else {
                    Toast.makeText(contract, jo.getString("RetMsg"),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (contract.loadingDialog != null) {
                    contract.loadingDialog.dismissMSV();
                }
            }
        } else if (contract.loadingDialog != null) {
            contract.loadingDialog.dismissMSV();
        }
    }
}
