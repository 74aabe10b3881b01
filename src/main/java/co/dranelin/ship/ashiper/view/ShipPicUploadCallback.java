/*
 * Handles the reply to a ship picture upload run by ShipPicUploadThread. A non-null body is parsed
 * as UploadFileResponse and passed to the activity's submitShip. A null body shows a server-error
 * toast. A failure dismisses the loading dialog if one exists.
 */
package co.dranelin.ship.ashiper.view;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.UploadFileResponse;

class ShipPicUploadCallback extends BaseCallback {
    final ShipPicUploadThread uploadThread;

    ShipPicUploadCallback(ShipPicUploadThread uploadThread) {
        this.uploadThread = uploadThread;
    }

    public void onFailure(int statusCode, String errorResponse) {
        super.onFailure(statusCode, errorResponse);
        // Dismissal is wrapped in a try, so an exception from dismissMSV only prints a stack
        // trace.
        try {
            if (uploadThread.activity.loadingDialog != null)
                uploadThread.activity.loadingDialog.dismissMSV();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSuccess(String response) {
        super.onSuccess(response);
        Log.i("测试", response);
        if (response != null) {
            UploadFileResponse uploadFileResponse = JSON.parseObject(response, UploadFileResponse.class);
            uploadThread.activity.submitShip(uploadFileResponse);
        } else {
            Toast.makeText(uploadThread.activity.getApplicationContext(), "服务器出错", Toast.LENGTH_SHORT).show();
        }

    }

}
