/*
 * Lets a user view or edit the owner and company details used to verify one ship, along with up to
 * nine certificate photos. On start, the activity reads shipId and the edit flag from its intent,
 * posts a hand-built JSON to ShipVerificationGetInfo, and ApproveShipInfoCallback fills the form
 * through fillShipInfo. New photos come from the multi-image picker (request code 2) and are
 * compressed by ImageUtils into zippedPicPaths. On submit, if none were picked, submitVerification
 * posts the existing URLs joined by "|". Otherwise UploadFilesThread is started over a copy of the
 * compressed paths, and uploadPic posts one file per call, with UploadFileCallback given the list
 * and the index.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.CompanyInfo;
import co.dranelin.ship.model.ShipOwnerInfo;
import co.dranelin.ship.utils.AddTooMuchPIC;
import co.dranelin.ship.utils.ImageUtils;
import co.dranelin.ship.utils.LoadingHud;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 开通船员账户（船员认证船只） 提交类型：POST
 **/
public class ApproveShipActivity extends AppCompatActivity implements
		View.OnClickListener {

	private EditText ownerNameInput;
	private EditText companyNameInput;
	private EditText companyAddressInput;
	private EditText companyProfileInput;
	private boolean canEdit;// 为true时可编辑

	private AddTooMuchPIC picGrid;
	String sex = "男"; // 性别
	// 认证船id
	private int shipId;
	LoadingHud loadingDialog; // 进度条对话框
	/**
	 * Replaced by a fresh buffer at the start of each submit that has new photos to upload.
	 */
	StringBuffer uploadedPicNames;
	private String[] certImageUrls;
	/**
	 * Starts as the URLs read from the server, then is replaced by the picker's result list;
	 * removals keep it index-aligned with zippedPicPaths.
	 */
	private ArrayList<String> certImagePaths = new ArrayList<String>();
	/**
	 * Null until the picker has returned at least once; the submit branch treats null or empty as
	 * "no new photos".
	 */
	private ArrayList<String> zippedPicPaths;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_approveship);
		// Defaults to ship id 0 when the extra is missing; canEdit defaults to true.
		shipId = getIntent().getIntExtra("shipID", 0);
		canEdit = getIntent().getBooleanExtra("canEnable", true);

		((TextView) findViewById(R.id.mTv_shipname)).setText(String.format(
				"船名：%s", getIntent().getStringExtra("shipName")));
		ownerNameInput = findViewById(R.id.mEt_shipowner_name);
		companyNameInput = findViewById(R.id.mEt_company_name);
		companyAddressInput = findViewById(R.id.mEt_company_place);
		companyProfileInput = findViewById(R.id.mEt_company_intor);
		picGrid = findViewById(R.id.mGrid_addPIC);
		// The grid is given null data before its adapter is attached; the real list arrives later
		// through fillShipInfo or onActivityResult.
		picGrid.setData(null);
		picGrid.setGridAdapter(this, this);
		findViewById(R.id.mBt_approveship_submit).setOnClickListener(this);
		findViewById(R.id.mTv_goback).setOnClickListener(this);

		((RadioGroup) findViewById(R.id.mRg_sex_check))
				.setOnCheckedChangeListener(new GenderCheckListener(this));
		// The request is asynchronous, so setFieldsEnabled applies canEdit right away, while
		// fillShipInfo fills the fields only when the reply arrives.
		loadShipInfo();
		setFieldsEnabled();
	}

	/**
	 * Creates the hud only if it does not exist yet, without showing it here; the submit click
	 * later calls show on this instance.
	 */
	private void loadShipInfo() {
		// 显示正在提交的信息
		if (null == loadingDialog)
			loadingDialog = new LoadingHud(this, "正在提交，请稍后···");
		// 请求参数：ShipId和MobileLogKey
		RequestParams params = new RequestParams();
		// The JSON is built by string concatenation, so shipId 12 with key "abc" gives
		// {"ShipId":12,"MobileLogKey":"abc"}.
		params.putJsonParams("{\"ShipId\":" + shipId + ",\"MobileLogKey\":\""
				+ PrefsHelper.readString(getBaseContext(),
						"config",
						"cookie", "") + "\"}");

		MyApplication.helper.jsonPost(
				"https://app.example/api/api/ShipVerificationGetInfo/Get",
				params, false, new ApproveShipInfoCallback(this));
	}

	// 将获取的数据填充到界面上
	void fillShipInfo(ShipOwnerInfo info) {
		// A sex value containing "男" checks the male button; any other value checks the female
		// one.
		ownerNameInput.setText(info.getShipOwnerName());
		companyNameInput.setText(info.getCompanyName());
		companyAddressInput.setText(info.getCompanyAddress());
		companyProfileInput.setText(info.getCompanyProfile());
		if (info.getSex().contains("男"))
			((RadioButton) findViewById(R.id.mRb_nan)).setChecked(true);
		else
			((RadioButton) findViewById(R.id.mRb_nv)).setChecked(true);

		// 认证照片部分，需要提取出来
		certImageUrls = info.getShipCertImgUrl().split("\\|");
		// The split pattern escapes the pipe, since "|" alone is regex alternation. "a.jpg||b.jpg"
		// yields a.jpg, "" and b.jpg, and the empty entry is skipped. Paths are appended to
		// certImagePaths without clearing it first.
		for (String path : certImageUrls) {
			if (!path.isEmpty())
				certImagePaths.add(path);
		}

		picGrid.setData(certImagePaths);
		// 将之前的照片信息显示
		picGrid.updateView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker was given the current list as its default selection, so its result is the
		// full chosen set, which replaces certImagePaths.
		if (requestCode == 2
				&& resultCode == RESULT_OK) {
			// 获取返回的图片列表
			certImagePaths = data
					.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
			// 获取已压缩图片地址
			zippedPicPaths = ImageUtils.zipImageFiles(certImagePaths);
			// The grid now shows the compressed copies, not the originals.
			picGrid.setData(zippedPicPaths);
			picGrid.updateView();
			for (String string : zippedPicPaths) {
				// 测试
				Log.i("测试::++", string);
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTv_goback:
			finish();
			break;
		case R.id.mBt_approveship_submit:// 点击提交认证信息
			// The hud is non-null here because onCreate always runs loadShipInfo, which creates
			// it.
			loadingDialog.show("正在提交信息···");
			// 检查是否有已选择（并压缩后）的图片。有的话先上传图片
			ArrayList<String> temps = new ArrayList<String>();

			// With no new photos, the existing URLs are joined, so [a, b] becomes "a|b" and an
			// empty list becomes "".
			if (zippedPicPaths == null || zippedPicPaths.size() <= 0)
				// 没有新选的图片，以已有的认证照片提交认证信息
				submitVerification(TextUtils.join("|", certImagePaths));
			else {
				// 提交照片路径，然后再提交身份认证信息
				temps.addAll(zippedPicPaths);
				uploadedPicNames = new StringBuffer();

				// temps is a separate copy, so later removals from zippedPicPaths do not change
				// the list the upload thread walks.
				new UploadFilesThread(this, temps).start();// 派出上传进程
			}

			break;
		case R.id.mIv_approve_ic: // add a picture
			// Ignores the tap unless the tagged cell is the add-picture cell, fewer than nine
			// photos are held, and editing is allowed.
			if (!v.getTag(R.id.add_pics_tag).toString().equals("isAddPIC")
					|| certImagePaths.size() >= 9 || !canEdit)
				// 如果已经是最多9张图片，或者不可编辑，不再支持添加图片
				break;
			// 打开图片操作框
			Intent approvePic = new Intent(ApproveShipActivity.this,
					MultiImageSelectorActivity.class);

			approvePic.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA,
					true);
			approvePic.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT,
					9);// 支持最多9张图片
			approvePic.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
					MultiImageSelectorActivity.MODE_MULTI);
			// 之前选择过的内容
			if (certImagePaths != null && certImagePaths.size() > 0)
				approvePic.putStringArrayListExtra(
						MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST,
						certImagePaths);
			startActivityForResult(approvePic, 2);// 图片特用请求码
			break;
		case R.id.mIv_remove_pic:// 移除选择的图片
			// The boxed Integer is unwrapped so that remove(int) drops by position rather than
			// remove(Object) searching for an equal element; both lists lose the same index to
			// stay aligned.
			zippedPicPaths.remove(((Integer) v.getTag(R.id.add_pics_tag))
					.intValue());
			certImagePaths.remove(((Integer) v.getTag(R.id.add_pics_tag))
					.intValue());
			picGrid.setData(zippedPicPaths);
			// 将之前的照片信息显示
			picGrid.updateView();
			break;
		default:
			break;
		}
	}

	/**
	 * Disables every input, both gender buttons, the submit button and the photo grid when canEdit
	 * is false.
	 */
	private void setFieldsEnabled() {
		ownerNameInput.setEnabled(canEdit);
		companyNameInput.setEnabled(canEdit);
		companyAddressInput.setEnabled(canEdit);
		companyProfileInput.setEnabled(canEdit);
		findViewById(R.id.mBt_approveship_submit).setEnabled(canEdit);
		findViewById(R.id.mRb_nan).setEnabled(canEdit);
		findViewById(R.id.mRb_nv).setEnabled(canEdit);
		// 图片部分
		picGrid.setEnabled(canEdit);

	}

	// 上传图片操作：上传列表中指定位置的图片

	final void uploadPic(ArrayList<String> picArray, int i) {

		// 上传图片
		RequestParams params = new RequestParams();
		// Sends the single file at index i as a multipart part with an empty field name; the
		// callback receives the list and the index.
		params.put("", new File(picArray.get(i)));

		MyApplication.helper.post(
				"https://app.example/api/api/UploadFilesInfo/PostFileByShipVerificationPic",
				params, false, new UploadFileCallback(this, picArray, i));
	}

	/**
	 * Builds CompanyInfo from the current field values, the sex chosen through the radio group,
	 * and the given "|"-joined image string. The reply goes to ApproveSubmitCallback.
	 */
	void submitVerification(String shipCertImgUrl) {
		// 正式提交
		CompanyInfo companyInfo = new CompanyInfo();
		companyInfo.setMobileLogKey(PrefsHelper.readString(getApplicationContext(),
				"config", "cookie",
				""));
		companyInfo.setShipId(shipId);
		companyInfo.setShipOwnerName(ownerNameInput.getText().toString());
		companyInfo.setCompanyName(companyNameInput.getText().toString());
		companyInfo.setCompanyAddress(companyAddressInput.getText().toString());
		companyInfo.setCompanyProfile(companyProfileInput.getText().toString());
		companyInfo.setSex(sex);
		companyInfo.setShipCertImgUrl(shipCertImgUrl);

		RequestParams params = new RequestParams();
		params.putJsonParams(JSON.toJSONString(companyInfo));

		MyApplication.helper.jsonPost(
				"https://app.example/api/api/ShipVerificationAddInfo/Post",
				params, false, new ApproveSubmitCallback(this));
	}

}
