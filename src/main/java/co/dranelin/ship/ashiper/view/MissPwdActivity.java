/*
 * Shows the forgot-password layout and configures its CustomCodeButton with before and after texts
 * and a setLenght value of 60000L.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.widgets.CustomCodeButton;

public class MissPwdActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_misspwd);
        CustomCodeButton button = this.findViewById(R.id.btn_phonelogin_code);
        button.setTextAfter("s后重新获取").setTextBefore("获取验证码").setLenght(60000L);
    }
}
