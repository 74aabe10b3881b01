/*
 * Registration screen with a phone number, an SMS code button with a countdown, an image captcha
 * and a password. onCreate runs initViews before initListeners, because initListeners uses the
 * views it finds. Text watchers, touch listeners and click listeners are separate classes built
 * with this activity. postDelayedAction schedules a ScrollDownRunnable 300 ms later.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.model.entity.MessageResponse;
import co.dranelin.ship.utils.CaptchaGenerator;
import co.dranelin.ship.widgets.CustomCodeButton;

//注册
public class RegisterActivity extends BaseActivity {

    CustomCodeButton codeButton;
    EditText codeEdit;//验证码
    EditText phoneEdit;//电话号码
    EditText captchaEdit;//图形验证
    EditText passwordEdit;//密码
    Button registerButton;//确认注册
    ScrollView scrollView;
    ImageView codeImage;
    String codeText;//验证码
    MessageResponse registerInfo;
    boolean mobileValid;
    int msgId = 0;

    private void initViews() {
        codeButton = findViewById(R.id.btn_register_code);//获取验证码
        phoneEdit = findViewById(R.id.et_register_phone);//电话
        codeEdit = findViewById(R.id.et_register_code);//手机验证码
        passwordEdit = findViewById(R.id.et_register_password);//注册密码
        registerButton = findViewById(R.id.btn_doregister);
        scrollView = findViewById(R.id.sl_register);
        codeImage = findViewById(R.id.iv_showCode);
        captchaEdit = findViewById(R.id.et_code);
    }

    private void initListeners(Bundle savedInstanceState) {
        // The first captcha bitmap is drawn from the CaptchaGenerator singleton while the screen
        // is being set up.
        codeImage.setImageBitmap(CaptchaGenerator.getInstance().createBitmap());
        // Passes the saved instance state to the code button.
        codeButton.onCreate(savedInstanceState);
        // The countdown lasts 60 * 1000 = 60000 ms, with the text before and after it set on the
        // button.
        codeButton.setTextAfter("s后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000L);
        // Both the phone field and the password field use the same touch listener class.
        phoneEdit.setOnTouchListener(new KeyboardHideTouchListener(this));
        passwordEdit.setOnTouchListener(new KeyboardHideTouchListener(this));
        phoneEdit.addTextChangedListener(new MobileTextWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        captchaEdit.addTextChangedListener(new CodeTextWatcher(this));
        codeButton.setOnClickListener(new SendCodeListener(this));
        registerButton.setOnClickListener(new RegisterSubmitListener(this));//点击注册
        codeImage.setOnClickListener(new RefreshCodeListener(this));//刷新验证码

    }//监听器

    final void postDelayedAction() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new ScrollDownRunnable(this), 300L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_register);
        initViews();
        initListeners(savedInstanceState);
        // Tapping the back text is handled by RegisterFinishListener.
        findViewById(R.id.mTv_goback).setOnClickListener(new RegisterFinishListener(this));
    }
}
