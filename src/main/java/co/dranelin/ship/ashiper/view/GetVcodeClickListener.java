/*
 * Builds the verification-code request from device headers and the typed number, then posts it
 * through the shared MyApplication.helper. GetVcodeCallback handles the reply. The headers are the
 * same as those sent by both login listeners.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.DeviceUtils;

/**
 * Requests a verification code for the number in phoneInput, which is bound to the phone field.
 */
class GetVcodeClickListener implements android.view.View.OnClickListener {
    final LoginPagerAdapter pagerAdapter;

    GetVcodeClickListener(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public void onClick(View v) {
        // This is only a length check: ten or more characters pass, and the content itself is not
        // examined. A nine-character entry returns silently with no message.
        if (pagerAdapter.activity.phoneInput.getText().length() <= 9)//手机号码合法性判断
            return;
        RequestParams params = new RequestParams();
        params.putHeaders("AppKey", DeviceUtils.getSign(pagerAdapter.activity.context, pagerAdapter.activity.getPackageName()));
        params.putHeaders("IMEI", DeviceUtils.getPhoneIMEI(pagerAdapter.activity.context));
        params.putHeaders("OSType", 1);
        params.putHeaders("OSVer", DeviceUtils.getSystemVersion());
        params.putHeaders("APPVer", DeviceUtils.getAppVersionName(pagerAdapter.activity.context));
        params.putHeaders("JpushRegId", JPushInterface.getRegistrationID(pagerAdapter.activity.context));
        params.put("Mobile", pagerAdapter.activity.phoneInput.getText().toString());
        params.put("UserType", "1");
        params.put("Type", "1");
        // The callback holds this listener, and through it reaches the activity to store the reply
        // and lock the phone field.
        MyApplication.helper.post("https://mobile.shipping-app.example/api/api/UserInfo/GetVcode", params, false, new GetVcodeCallback(this));
    }

}
