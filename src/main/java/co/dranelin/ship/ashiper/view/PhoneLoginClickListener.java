/*
 * Sends the phone login request. It hides the keyboard, shows a progress dialog and adds the same
 * device headers as the code request. It then posts the number, the typed code, UserType 1 and the
 * stored message id, and PhoneLoginCallback handles the reply.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.DeviceUtils;

class PhoneLoginClickListener implements android.view.View.OnClickListener {
    final LoginPagerAdapter pagerAdapter;

    PhoneLoginClickListener(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public void onClick(View v) {
        // Unlike GetVcodeClickListener, this listener checks neither field, so empty fields are
        // sent as empty strings.
        DeviceUtils.hideKeyBoard(pagerAdapter.activity);
        // PhoneLoginCallback closes this dialog on every reply path it handles, including failure,
        // a null body and exceptions.
        pagerAdapter.activity.showSVProgressDialog(pagerAdapter.activity).showWithStatus("正在登录...");
        RequestParams params = new RequestParams();
        params.putHeaders("AppKey", DeviceUtils.getSign(pagerAdapter.activity.context, pagerAdapter.activity.getPackageName()));
        params.putHeaders("IMEI", DeviceUtils.getPhoneIMEI(pagerAdapter.activity.context));
        params.putHeaders("OSType", 1);
        params.putHeaders("OSVer", DeviceUtils.getSystemVersion());
        params.putHeaders("APPVer", DeviceUtils.getAppVersionName(pagerAdapter.activity.context));
        params.putHeaders("JpushRegId", JPushInterface.getRegistrationID(pagerAdapter.activity.context));

        // Mobile comes from phoneInput, which is bound to the phone field. Code comes from
        // codeInput.
        params.put("Mobile", pagerAdapter.activity.phoneInput.getText().toString());
        params.put("Code", pagerAdapter.activity.codeInput.getText().toString());
        params.put("UserType", "1");
        // MsgId is whatever GetVcodeCallback last stored in msgId.
        params.put("MsgId", pagerAdapter.activity.msgId);
        MyApplication.helper.post("https://mobile.shipping-app.example/api/api/UserInfo/MobileLogin", params, false, new PhoneLoginCallback(this));
    }

}
