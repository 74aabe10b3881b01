package co.dranelin.ship.ashiper.view;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.GenericResponse;
import co.dranelin.ship.utils.ToastUtils;

class RegisterCallback extends BaseCallback {

    final RegisterSubmitListener outer;

    RegisterCallback(RegisterSubmitListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int statusCode, String content) {
        super.onFailure(statusCode, content);
        System.out.println(statusCode + "------" + content);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        System.out.println(content);
        try {
            if (content != null) {
                GenericResponse response = JSON.parseObject(content, GenericResponse.class);
                int retCode = response.getRetCode();
                String retMsg = response.getRetMsg();
                ToastUtils.showToast(outer.activity.context, retMsg);
                if (retCode == 0) {
                    outer.activity.navigateTo(LoginActivity.class);
                }
            } else {
                Toast.makeText(outer.activity.getApplicationContext(), "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
