/*
 * Handles the reply to the phone login request that PhoneLoginClickListener sends. The body is
 * parsed as DataResponse, the progress dialog is closed and the server message is shown. A zero
 * return code stores the user id, nickname and login key in the config preferences and schedules
 * GoHomeRunnable. onFailure, a null body and any exception also close the dialog, and the last two
 * show a retry toast.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Handler;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.DataResponse;
import co.dranelin.ship.model.entity.LoginData;
import co.dranelin.ship.utils.ToastUtils;

class PhoneLoginCallback extends BaseCallback {
    final PhoneLoginClickListener phoneLoginListener;

    PhoneLoginCallback(PhoneLoginClickListener phoneLoginListener) {
        this.phoneLoginListener = phoneLoginListener;
    }

    public void onFailure(int statusCode, String errorResponse) {
        super.onFailure(statusCode, errorResponse);
        phoneLoginListener.pagerAdapter.activity.dismissSVProgressDialog();
    }

    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            if (response != null) {
                DataResponse dataResponse = JSON.parseObject(response, DataResponse.class);
                LoginData data = dataResponse.getRetData();
                // This point is reached only after the body parses; a null body or a parse
                // exception closes the dialog below.
                phoneLoginListener.pagerAdapter.activity.dismissSVProgressDialog();
                // The server message is shown for both success and failure codes.
                ToastUtils.showToast(phoneLoginListener.pagerAdapter.activity.context, dataResponse.getRetMsg());
                if (dataResponse.getRetCode() == 0) {
                    // intValue on a null user id, or a null RetData, throws NullPointerException.
                    // The catch turns that into the retry toast, and no navigation is scheduled.
                    PrefsHelper.write(phoneLoginListener.pagerAdapter.activity.context, "config", "UserId", data.getUserId().intValue());
                    PrefsHelper.write(phoneLoginListener.pagerAdapter.activity.context, "config", "NickName", data.getNickName());
                    PrefsHelper.write(phoneLoginListener.pagerAdapter.activity.context, "config", "cookie", data.getMobileLogKey());
                    // A fresh Handler replaces activity.uiHandler, and GoHomeRunnable runs on it
                    // 2000 ms after the reply.
                    phoneLoginListener.pagerAdapter.activity.uiHandler = new Handler();
                    phoneLoginListener.pagerAdapter.activity.uiHandler.postDelayed(new GoHomeRunnable(this), 2000);
                }

            } else {
                phoneLoginListener.pagerAdapter.activity.dismissSVProgressDialog();
                Toast.makeText(phoneLoginListener.pagerAdapter.activity.getApplicationContext(), "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Catches parse errors and errors from reading the login data alike.
            e.printStackTrace();
            phoneLoginListener.pagerAdapter.activity.dismissSVProgressDialog();
            Toast.makeText(phoneLoginListener.pagerAdapter.activity.getApplicationContext(), "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

}
