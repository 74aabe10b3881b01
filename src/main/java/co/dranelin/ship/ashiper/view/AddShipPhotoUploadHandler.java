package co.dranelin.ship.ashiper.view;

import android.util.Log;
import android.widget.Toast;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.UploadFileResponse;

import com.alibaba.fastjson.JSON;

/**
 * Passes the parsed upload response to the activity's submitShip. Failures only reach the base
 * callback.
 */
class AddShipPhotoUploadHandler extends BaseCallback {
    final AddShipPhotoUploadThread uploadThread;

    AddShipPhotoUploadHandler(AddShipPhotoUploadThread uploadThread) {
        super();
        this.uploadThread = uploadThread;
    }
    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);

    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        Log.i("测试", result);
        if (result != null) {
            UploadFileResponse response = JSON.parseObject(result, UploadFileResponse.class);
            // No RetCode check happens here, so submitShip also receives error responses.
            uploadThread.activity.submitShip(response);

        } else {
            Toast.makeText(uploadThread.activity.getApplicationContext(), "服务器出错",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
