/*
 * Sets up a password-change screen with old, new and confirm inputs; back and submit are handled
 * by listener classes that receive this activity, and the static stringFilter strips characters
 * such as /, :, *, ?, <, >, |, ", newline and tab from a string.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用来处理修改密码的activity
 * 
 **/
public class ChangePWDActivity extends AppCompatActivity {

	EditText oldPwdInput; // 原密码
	EditText newPwdInput; // 新密码
	EditText confirmPwdInput; // 确认新密码
	int maxLength = 20; // 密码最大长度为20
	/**
	 * Holds a reference to this activity, set in onCreate.
	 */
	ChangePWDActivity self; // 供回调使用的当前Activity

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_change_pwd);
		self = this;
		findViewById(R.id.mTv_goback).setOnClickListener(
				new ChangePwdBackListener(this)); // 点击返回，返回上个页面
		oldPwdInput = findViewById(R.id.mEt_lastpwd);
		newPwdInput = findViewById(R.id.mEt_newpwd);
		confirmPwdInput = findViewById(R.id.mEt_renewpwd);
		findViewById(R.id.mBt_newpwd_submit).setOnClickListener(
				new ChangePwdSubmitListener(this));
	}

	/**
	 * 对密码使用正则表达式过滤掉特殊字符
	 **/
	public static String stringFilter(String str) {
		// Inside the character class, \: is just an escaped colon, so a backslash itself is not
		// removed.
		String regEx = "[/\\:*?<>|\"\n\t]"; // 要过滤掉的字符: /,:,*,?,<,>,|,",换行符和制表符
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		// Removes every match, so "ab:c*d" becomes "abcd", and a string with no listed characters
		// comes back unchanged.
		return m.replaceAll("");
	}
}
