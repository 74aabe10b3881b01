/*
 * Sends the account login request. It hides the keyboard, shows a progress dialog and adds the
 * same device headers as the other requests. It then posts UserName, a hashed password, an empty
 * MobileLogKey and UserType 1, and UsernameLoginCallback handles the reply.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.DeviceUtils;
import co.dranelin.ship.image.storage.Md5Helper;

class UsernameLoginClickListener implements android.view.View.OnClickListener {
    final LoginPagerAdapter pagerAdapter;

    UsernameLoginClickListener(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public void onClick(View view) {
        DeviceUtils.hideKeyBoard(pagerAdapter.activity);
        pagerAdapter.activity.showSVProgressDialog(pagerAdapter.activity).showWithStatus("正在登录...");
        RequestParams params = new RequestParams();
        params.putHeaders("AppKey", DeviceUtils.getSign(pagerAdapter.activity.context, pagerAdapter.activity.getPackageName()));
        params.putHeaders("IMEI", DeviceUtils.getPhoneIMEI(pagerAdapter.activity.context));
        params.putHeaders("OSType", 1);
        params.putHeaders("OSVer", DeviceUtils.getSystemVersion());
        params.putHeaders("APPVer", DeviceUtils.getAppVersionName(pagerAdapter.activity.context));
        params.putHeaders("JpushRegId", JPushInterface.getRegistrationID(pagerAdapter.activity.context));

        params.put("UserName", pagerAdapter.activity.accountInput.getText().toString());
        // The password is trimmed before Md5Helper.small16md5 hashes it, so leading and trailing
        // spaces never reach the hash. The account name is sent untrimmed.
        params.put("Pwd", Md5Helper.small16md5(pagerAdapter.activity.passwordInput.getText().toString().trim()));
        // On this path MobileLogKey is always sent as an empty string.
        params.put("MobileLogKey", "");
        params.put("UserType", "1");
        MyApplication.helper.post("https://mobile.shipping-app.example/api/api/UserInfo/Login", params, false, new UsernameLoginCallback(this));
    }

}
