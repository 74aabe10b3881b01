/*
 * Handles the reply to the verification-code request that GetVcodeClickListener sends. A reply
 * body is parsed into MessageResponse and stored on the login activity as loginInfo, and its
 * message id is copied to msgId for the later phone login request. A nonzero return code shows the
 * server's message. A zero code shows a success status and locks the phone field.
 */
package co.dranelin.ship.ashiper.view;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.MessageResponse;

class GetVcodeCallback extends BaseCallback {
    final GetVcodeClickListener getVcodeListener;

    GetVcodeCallback(GetVcodeClickListener getVcodeListener) {
        this.getVcodeListener = getVcodeListener;
    }

    public void onFailure(int statusCode, String errorResponse) {
        super.onFailure(statusCode, errorResponse);
    }

    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            if (response != null) {
                // The parse runs inside the try, so a malformed body only prints a stack trace,
                // and loginInfo and msgId keep their earlier values.
                getVcodeListener.pagerAdapter.activity.loginInfo = JSON.parseObject(response, MessageResponse.class);
                // msgId keeps the message id, and PhoneLoginClickListener later sends it as
                // MsgId. A reply without data (an error reply) leaves it 0.
                getVcodeListener.pagerAdapter.activity.msgId = getVcodeListener.pagerAdapter.activity.loginInfo.getRetData() == null ? 0 : getVcodeListener.pagerAdapter.activity.loginInfo.getRetData().getMsgid();
                if (getVcodeListener.pagerAdapter.activity.loginInfo.getRetCode() != 0)
                    Toast.makeText(getVcodeListener.pagerAdapter.activity.getApplicationContext(), getVcodeListener.pagerAdapter.activity.loginInfo.getRetMsg(), Toast.LENGTH_SHORT).show();
                else {
                    getVcodeListener.pagerAdapter.activity.showSVProgressDialog(getVcodeListener.pagerAdapter.activity).showSuccessWithStatus("验证码发送成功！");
                    // Disabling the field, clearing its focus and making it unfocusable keeps the
                    // Mobile value that PhoneLoginClickListener reads later equal to the number
                    // the code was sent to.
                    getVcodeListener.pagerAdapter.activity.phoneInput.setEnabled(false);
                    getVcodeListener.pagerAdapter.activity.phoneInput.clearFocus();
                    getVcodeListener.pagerAdapter.activity.phoneInput.setFocusable(false);
                }
            } else {
                Toast.makeText(getVcodeListener.pagerAdapter.activity.getApplicationContext(), "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
