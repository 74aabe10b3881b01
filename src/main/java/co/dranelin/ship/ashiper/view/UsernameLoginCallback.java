/*
 * Handles the reply to the account login request that UsernameLoginClickListener sends. It parses,
 * stores and schedules navigation in the same way as PhoneLoginCallback, but uses
 * UsernameLoginHomeRunnable. On a zero return code the progress dialog is not dismissed here.
 * Every other outcome dismisses it.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.DataResponse;
import co.dranelin.ship.model.entity.LoginData;
import co.dranelin.ship.utils.ToastUtils;

class UsernameLoginCallback extends BaseCallback {
    final UsernameLoginClickListener loginClickListener;

    UsernameLoginCallback(UsernameLoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    public void onFailure(int statusCode, String errorResponse) {
        super.onFailure(statusCode, errorResponse);
        // Logs the code and the body joined by ::, so a 500 with body X logs 500::X.
        Log.i("测试", statusCode + "::" + errorResponse);
        loginClickListener.pagerAdapter.activity.dismissSVProgressDialog();
    }

    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            if (response != null) {
                DataResponse dataResponse = JSON.parseObject(response, DataResponse.class);
                LoginData data = dataResponse.getRetData();
                // The message is shown before the return code is checked, so failures also display
                // the server's message.
                ToastUtils.showToast(loginClickListener.pagerAdapter.activity.context, dataResponse.getRetMsg());
                if (dataResponse.getRetCode() == 0) {
                    // Uses the same config keys as the phone login: UserId as an int, NickName,
                    // and the MobileLogKey stored under cookie.
                    PrefsHelper.write(loginClickListener.pagerAdapter.activity.context, "config", "UserId", data.getUserId().intValue());
                    PrefsHelper.write(loginClickListener.pagerAdapter.activity.context, "config", "NickName", data.getNickName());
                    PrefsHelper.write(loginClickListener.pagerAdapter.activity.context, "config", "cookie", data.getMobileLogKey());
                    loginClickListener.pagerAdapter.activity.uiHandler = new Handler();
                    // UsernameLoginHomeRunnable runs 2000 ms later, and the dialog opened by the
                    // click stays visible until then.
                    loginClickListener.pagerAdapter.activity.uiHandler.postDelayed(new UsernameLoginHomeRunnable(this), 2000);
                } else {
                    loginClickListener.pagerAdapter.activity.dismissSVProgressDialog();
                }
            } else {
                loginClickListener.pagerAdapter.activity.dismissSVProgressDialog();
                Toast.makeText(loginClickListener.pagerAdapter.activity.getApplicationContext(), "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginClickListener.pagerAdapter.activity.dismissSVProgressDialog();
            Toast.makeText(loginClickListener.pagerAdapter.activity.getApplicationContext(), "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }


}
