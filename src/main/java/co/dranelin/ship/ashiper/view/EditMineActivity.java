/*
 * Lets the signed-in user view and edit their profile: onCreate binds the views and asks the
 * server for the stored profile, and showUserInfo fills the form from it. Tapping the avatar opens
 * a single-image picker, whose result replaces the shown avatar and records a local path in
 * imagePath. Tapping the edit button submits only when its text equals the "完成" label. With no
 * local path it posts the profile at once with the current picUrl; otherwise it first posts the
 * file to the head-picture endpoint, whose reply goes to EditMineUploadCallback. Every profile
 * request sends the cookie stored under "config"/"cookie" as MobileLogKey.
 */
package co.dranelin.ship.ashiper.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.ImageDisplayBuilder;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.UserInfo;
import co.dranelin.ship.model.entity.UserInfoResponse;
import co.dranelin.ship.model.UserProfile;
import co.dranelin.ship.utils.LoadingHud;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class EditMineActivity extends BaseActivity implements View.OnClickListener {
	private TextView loginIdView;
	private ImageView userIconView;
	private EditText soNameView;
	private EditText nickNameView;
	private EditText companyView;
	private TextView phoneView;
	private TextView telView;
	private EditText introView;

	private TextView editButton;
	private RadioGroup sexRadioGroup;

	UserInfoResponse shipownerInfoResponse;

	/**
	 * Sent unchanged as Sex by uploadUserInfo, and this class never reassigns it. Its starting
	 * value is the same one showUserInfo treats as the default radio selection.
	 */
	String sex = "男";

	/**
	 * Last picker result, passed back to the picker as its default selection so the chosen image
	 * stays preselected.
	 */
	private ArrayList<String> selectedImages;
	LoadingHud loadingDialog;

	/**
	 * Local path of a newly picked avatar. Empty means none was picked; submitUserInfo tests
	 * isEmpty, so it must stay non-null.
	 */
	private String imagePath = "";

	/**
	 * Remote avatar URL from the last load, resent as Pic1 when no new image was picked.
	 */
	private String picUrl;

	/**
	 * The first call creates the hud, and later calls reuse and show it. Hud errors are printed
	 * and ignored, so the request is still sent.
	 */
	final void loadUserInfo() {
		try {
			if (loadingDialog == null)
				loadingDialog = new LoadingHud(this, "正在提交");
			else
				loadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		// Body is a one-key JSON object whose string value is the session cookie read from the
		// config preferences.
		params.putJsonParams("{\"MobileLogKey\":\""
				+ PrefsHelper
						.readString(getApplicationContext(), "config", "cookie")
				+ "\"}");

		MyApplication.helper.jsonPost("https://app-server.example/api/api/UserInfo/GetShipownerInfo", params, false,
				new EditMineLoadCallback(this));
	}

	/**
	 * Called with the loaded profile. It fills every field, keeps the avatar URL for a later save
	 * and hides the hud if one exists; a missing or failing avatar image shows ic_launcher
	 * instead.
	 */
	void showUserInfo(UserInfo data) {
		loginIdView.setText(data.getUserName());
		new ImageDisplayBuilder()
				.view(userIconView)
				.errorBitmap(
						ContextCompat.getDrawable(this, R.mipmap.ic_launcher))
				.imageUrl(data.getPic1()).display(MyApplication.imageLoader);

		picUrl = data.getPic1();

		soNameView.setText(data.getSoName());
		nickNameView.setText(data.getNickName());
		companyView.setText(data.getCompany());
		phoneView.setText(data.getMobilePhone());
		telView.setText(data.getTel());
		introView.setText(data.getCompanyInfo());
		// A null, empty or "男" value checks mRb_nan; any other value checks mRb_nv. For example,
		// "" leads to mRb_nan.
		if (data.getSex() == null || "男".equals(data.getSex())
				|| data.getSex().isEmpty())
			((RadioButton) findViewById(R.id.mRb_nan)).setChecked(true);
		else
			((RadioButton) findViewById(R.id.mRb_nv)).setChecked(true);
		try {
			if (loadingDialog != null)
				loadingDialog.dismissMSV();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * picUrl is either the avatar loaded earlier or a freshly uploaded one. The phone field is
	 * shown but not sent; only Tel is.
	 */
	void uploadUserInfo(String picUrl) {
		UserProfile profile = new UserProfile();
		profile.setMobileLogKey(PrefsHelper.readString(
				getApplicationContext(), "config", "cookie"));
		profile.setCompany(companyView.getText().toString());
		profile.setCompanyInfo(introView.getText().toString());
		profile.setNickName(nickNameView.getText().toString());
		profile.setSoName(soNameView.getText().toString());
		profile.setTel(telView.getText().toString());
		profile.setSex(sex);
		profile.setPic1(picUrl);
		RequestParams params = new RequestParams();
		// The profile bean is serialised with fastjson and posted as the JSON body.
		params.putJsonParams(JSON.toJSONString(profile));

		MyApplication.helper.jsonPost("https://app-server.example/api/api/UserInfo/UpdateShipownerInfo", params,
				false, new EditMineUpdateCallback(this));
	}

	private void initViews() {

		sexRadioGroup = findViewById(R.id.mRg_sex_check);

		this.editButton = findViewById(R.id.mTv_edit_user);
		this.editButton.setOnClickListener(this);
		this.findViewById(R.id.mTv_goback).setOnClickListener(this);

		this.loginIdView = findViewById(R.id.mTv_loginId);
		this.userIconView = findViewById(R.id.mIv_user_icon);
		this.soNameView = findViewById(R.id.mEt_user_name);
		this.nickNameView = findViewById(R.id.mEt_user_nick);
		this.companyView = findViewById(R.id.mEt_company_name);
		this.phoneView = findViewById(R.id.mTv_user_phone);
		this.telView = findViewById(R.id.mTv_user_tel);
		this.introView = findViewById(R.id.mEt_user_intro);
		this.userIconView.setOnClickListener(this);
		this.sexRadioGroup.setOnCheckedChangeListener(new EditMineGenderListener(this));
	}

	/**
	 * Uses loadingDialog without a null check, so it depends on loadUserInfo having created the
	 * hud first.
	 */
	private void submitUserInfo() {
		loadingDialog.show("正在上传···");
		// no new picture picked: keep the current one, otherwise upload it first
		if (imagePath.isEmpty())
			uploadUserInfo(picUrl);
		else {
			RequestParams params = new RequestParams();
			// The picked image file is added under an empty parameter name.
			params.put("", new File(imagePath));

			MyApplication.helper.post("https://app-server.example/api/api/UploadFilesInfo/PostFileByUserHeadPic", params,
					false, new EditMineUploadCallback(this));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 2 matches the startActivityForResult call in onClick. Each returned path is shown
		// and stored, so imagePath ends as the last one; with max_select_count 1 there is a single
		// item.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			selectedImages = data
					.getStringArrayListExtra("select_result");

			for (String item : selectedImages) {
				new ImageDisplayBuilder().view(userIconView).imageUrl(item)
						.errorBitmapRes(R.mipmap.ic_launcher)
						.display(MyApplication.imageLoader);
				imagePath = item;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTv_goback:
			finish();
			break;
		case R.id.mTv_edit_user:
			try {
				// Submits only while the button shows the done label, and any exception raised
				// during submission is printed and swallowed.
				if (this.editButton.getText().equals("完成"))
					submitUserInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.mIv_user_icon:
			Intent intent = new Intent(this, MultiImageSelectorActivity.class);
			// whether show camera
			intent.putExtra("show_camera", true);
			// max select image amount
			intent.putExtra("max_select_count", 1);
			// select mode
			intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
			// default select images (support array list)
			if (selectedImages != null && selectedImages.size() > 0) {
				intent.putStringArrayListExtra("default_list",
						selectedImages);
			}
			startActivityForResult(intent, 2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_editmine);

		initViews();

		loadUserInfo();
	}

}
