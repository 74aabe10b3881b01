package co.dranelin.ship.ashiper.view;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.MessageResponse;
import co.dranelin.ship.utils.ToastUtils;

class SendCodeCallback extends BaseCallback {

    final SendCodeListener outer;

    SendCodeCallback(SendCodeListener outer) {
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
                outer.activity.registerInfo = null;
                outer.activity.registerInfo = JSON.parseObject(content, MessageResponse.class);
                outer.activity.pendingState = outer.activity.registerInfo.getRetData().getMsgid();
                outer.activity.showSVProgressDialog(outer.activity).showSuccessWithStatus("验证码发送成功!");

            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtils.showToast(outer.activity.context, outer.activity.registerInfo == null ? "获取数据失败，请重试" : outer.activity.registerInfo.getRetMsg());
            }

        } else {
            Toast.makeText(outer.activity.getApplicationContext(), "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
