/*
 * Collects a full new-ship record and posts it as JSON to the AddUpdateShip endpoint. Taps on the
 * form all go to onClick, which opens the port list (request code 5), the single-image picker
 * (request code 2), a calendar dialog for the build date, or the ship-type popup. Picker results
 * come back through onActivityResult into registerPortId and iconPath. On submit, the loading hud
 * is created or shown; with no photo chosen submitShip(null) runs at once, otherwise
 * ShipPicUploadThread is started with this activity. submitShip checks the name and load fields,
 * fills a ShipInfo, and leaves the reply to AddShipCallback.
 */
package co.dranelin.ship.ashiper.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.ImageDisplayBuilder;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.Converter;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.ShipInfo;
import co.dranelin.ship.model.entity.UploadFileResponse;
import co.dranelin.ship.utils.LoadingHud;
import co.dranelin.ship.utils.ShipTypePopup;
import co.dranelin.ship.widgets.calendar.mode.CalendarMode;
import co.dranelin.ship.widgets.calendar.view.CalendarView;
import co.dranelin.ship.widgets.sortlistview.SortListActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 船主端添加船只界面
 **/
public class AddShipActivity extends BaseActivity implements View.OnClickListener {

	private EditText shipNameInput;
	private EditText shipLoadInput;
	private EditText loadDraftInput;
	private EditText emptyDraftInput;
	private EditText shipLengthInput;
	private EditText shipWidthInput;
	private EditText shipDepthInput;
	private EditText cubageInput;
	private EditText hatchInput;
	private EditText mmsiInput;
	private ImageView shipIconView;
	private TextView registerPortView;
	private TextView birthdayView;
	private TextView shipTypeView;
	private int registerPortId;
	private String registerPortName;
	/**
	 * Empty until the image picker returns a path; the submit branch uses isEmpty() to decide
	 * whether an upload thread is needed before submitShip.
	 */
	String iconPath = "";
	/**
	 * Stays null until the ship-type field is tapped; submitShip then falls back to type id 1.
	 */
	private ShipTypePopup shipTypePicker;
	private LinearLayout moreLayout;//更多选项布局
	/**
	 * Passed back to the picker as its default selection, so a reopened picker shows the earlier
	 * choice already checked.
	 */
	private ArrayList<String> selectedImagePaths;//选择的图片路径

	/**
	 * Must run after setContentView because findViewById searches the inflated layout; the four
	 * views wired here all report to onClick.
	 */
	private void initViews() {
		shipIconView = findViewById(R.id.mIv_ship_icon);
		registerPortView = findViewById(R.id.mTv_ship_register);
		shipNameInput = findViewById(R.id.mEt_ship_name);
		shipLoadInput = findViewById(R.id.mEt_ship_load);
		loadDraftInput = findViewById(R.id.mEt_ship_over_draft);
		emptyDraftInput = findViewById(R.id.mEt_ship_noload_draft);
		shipLengthInput = findViewById(R.id.mEt_ship_length);
		shipWidthInput = findViewById(R.id.mEt_ship_width);
		birthdayView = findViewById(R.id.mEt_ship_birthday);
		shipDepthInput = findViewById(R.id.mEt_ship_depth);
		cubageInput = findViewById(R.id.mEt_ship_cubage);
		hatchInput = findViewById(R.id.mEt_ship_hatch);
		mmsiInput = findViewById(R.id.mEt_ship_mmid);
		shipTypeView = findViewById(R.id.mTv_ship_type);
		birthdayView.setOnClickListener(this);
		registerPortView.setOnClickListener(this);
		shipTypeView.setOnClickListener(this);
		shipIconView.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_addship);
		moreLayout = findViewById(R.id.ll_addship_more);
		initViews();
		// The "more" header, back and submit views share the same onClick switch, keyed by view
		// id.
		findViewById(R.id.mLL_addship_layout).setOnClickListener(this);
		findViewById(R.id.mTv_goback).setOnClickListener(this);
		findViewById(R.id.mBt_addship_submit).setOnClickListener(this);
	}

	/**
	 * Created lazily on the first submit click; submitShip calls dismissMSV on it when validation
	 * fails, so it relies on that click having built it first.
	 */
	LoadingHud loadingDialog;

	private void selectDate(TextView dateTextView) {
		final AlertDialog calendarDialog = new AlertDialog.Builder(this)
				.create();
		// show() comes before setting the window content because AlertDialog installs its own
		// layout when first shown; content set afterwards replaces that layout with the calendar.
		calendarDialog.show();
		final GregorianCalendar currentCalendar = new GregorianCalendar(
				Locale.getDefault());
		int year = currentCalendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so a current month of March reads 2 and becomes 3 here;
		// setDate receives the 1-based value.
		int month = currentCalendar.get(Calendar.MONTH) + 1;
		CalendarView calendarView = new CalendarView(this);
		// Logs the raw zero-based month, so the logged value is one less than the month passed to
		// setDate.
		Log.i("showtime",
				currentCalendar.get(Calendar.YEAR) + "::"
						+ currentCalendar.get(Calendar.MONTH));
		calendarView.setDate(year, month);
		// The date listener gets the dialog and the target text view, so the picked date can be
		// written into birthdayView.
		calendarView.setMode(CalendarMode.SINGLE); // 设置单或多选模式
		// 添加日期回调
		calendarView.setOnDatePickedListener(new DatePickedCallback(this,
				calendarDialog, dateTextView));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		calendarDialog.getWindow().setContentView(calendarView, params);
		calendarDialog.getWindow().setGravity(Gravity.CENTER);
	}

	/**
	 * fileInfo is null when no photo was chosen, and Pic1 is then sent as "". The name and load
	 * checks run in that order, and only the first empty one is reported: it shows a toast,
	 * dismisses the hud, marks the field selected and returns without any request.
	 */
	void submitShip(UploadFileResponse fileInfo) {
		// 正式提交前校验数据
		ShipInfo shipInfo = new ShipInfo();
		shipInfo.setDoType(1);
		if (shipNameInput.getText().toString().isEmpty()) {
			Toast.makeText(AddShipActivity.this, "请输入船名", Toast.LENGTH_SHORT)
					.show();
			loadingDialog.dismissMSV();
			shipNameInput.setSelected(true);
			return;
		} else
			shipInfo.setCnShipName(shipNameInput.getText().toString());

		if (shipLoadInput.getText().toString().isEmpty()) {
			Toast.makeText(AddShipActivity.this, "请输入载重", Toast.LENGTH_SHORT)
					.show();
			loadingDialog.dismissMSV();
			shipLoadInput.setSelected(true);
			return;
		} else
			shipInfo.setLoadTon(shipLoadInput.getText().toString());

		// 上面全部非空判断数据通过后
		shipInfo.setPic1(fileInfo == null ? "" : fileInfo.getRetData()
				.getReFileName());
		shipInfo.setShipId(0);
		shipInfo.setMssi(mmsiInput.getText().toString());
		// Falls back to type id 1 when the popup was never opened; otherwise it uses whatever id
		// the popup recorded.
		shipInfo.setShipTypeId(shipTypePicker == null ? 1
				: shipTypePicker.selectedShipTypeId);
		// Stays 0 when no port was picked, since the int field defaults to 0 and onActivityResult
		// also uses 0 as the extra's default.
		shipInfo.setRegPortId(registerPortId);
		shipInfo.setLoadTon(shipLoadInput.getText().toString());// 重复了
		shipInfo.setShipLong(shipLengthInput.getText().toString());
		shipInfo.setShipWidth(shipWidthInput.getText().toString());
		shipInfo.setTypeDeep(shipDepthInput.getText().toString());
		// Blank or whitespace-only text sends capacity 0; any other text goes through
		// Converter.toLong and is narrowed to int by the cast.
		if (cubageInput.getText().toString().trim().length() > 0)
			shipInfo.setShipCapacity((int) Converter.toLong(cubageInput
					.getText().toString()));
		else
			shipInfo.setShipCapacity(0);
		shipInfo.setLoadDraft(loadDraftInput.getText().toString());
		shipInfo.setEmptyDraft(emptyDraftInput.getText().toString());
		shipInfo.setHatchNum(hatchInput.getText().toString());
		// Sends whatever text the calendar callback last wrote into birthdayView, unchecked.
		shipInfo.setMakedate(birthdayView.getText().toString());
		// MobileLogKey comes from the "cookie" entry of the "config" preferences, or "" when
		// absent.
		shipInfo.setMobileLogKey(PrefsHelper.readString(this,
				"config", "cookie", ""));

		RequestParams params = new RequestParams();
		params.putJsonParams(JSON.toJSONString(shipInfo));

		// The reply, success or failure, is handled by AddShipCallback, which is given this
		// activity.
		MyApplication.helper.jsonPost(
				"https://app.example/api/api/AddUpdateShip/AddUpdateShip",
				params, false, new AddShipCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 5 is the port list; the "ViewId" extra sent with the request comes back so
		// the result can be routed to the view that asked.
		if (requestCode == 5
				&& resultCode == RESULT_OK)// 选择"船舶注册港"返回值
		{
			switch (data.getIntExtra("ViewId", 0))// 判断触发来源
			{
			case R.id.mTv_ship_register:// 刷新注册港口输出信息
				registerPortView.setText(data.getStringExtra("portName"));
				registerPortName = data.getStringExtra("portName");
				registerPortId = data.getIntExtra("portId", 0);
				break;
			default:
				break;
			}
		}
		// 图片选择返回值
		if (requestCode == 2
				&& resultCode == RESULT_OK) {
			// 获取返回的图片列表
			selectedImagePaths = data
					.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
			// Each returned path is displayed into the same image view and overwrites iconPath, so
			// with several paths the last one wins; the picker is opened with a count of 1.
			for (String path : selectedImagePaths) {
				new ImageDisplayBuilder().view(shipIconView).imageUrl(path)
						.errorBitmapRes(R.mipmap.ic_launcher)
						.display(MyApplication.imageLoader);
				iconPath = path;
			}
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.mTv_goback:
			finish();
			break;
		case R.id.mIv_ship_icon:// 点击选择照片
			Intent shipPhoto = new Intent(AddShipActivity.this,
					MultiImageSelectorActivity.class);

			shipPhoto.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA,
					true);
			shipPhoto.putExtra(
					MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
			shipPhoto.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
					MultiImageSelectorActivity.MODE_SINGLE);
			// 之前选择过的内容
			if (selectedImagePaths != null && selectedImagePaths.size() > 0)
				shipPhoto.putStringArrayListExtra(
						MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST,
						selectedImagePaths);

			startActivityForResult(shipPhoto, 2);
			break;
		// 更多资料
		case R.id.mLL_addship_layout:
			// Toggles the extra-fields section between GONE and VISIBLE; INVISIBLE is treated like
			// VISIBLE and becomes GONE.
			if (moreLayout.getVisibility() == View.GONE)
				moreLayout.setVisibility(View.VISIBLE);
			else
				moreLayout.setVisibility(View.GONE);

			break;
		case R.id.mBt_addship_submit:
			// On the first click the hud is only constructed; later clicks call show() on the same
			// instance.
			try {
				if (null == loadingDialog)
					loadingDialog = new LoadingHud(this, "正在加载");

				else
					loadingDialog.show();

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Exceptions thrown while submitting or starting the upload thread are caught and
			// printed, so a failure leaves the screen as it was.
			try {
				if (iconPath.isEmpty())
					submitShip(null);
				else
					new ShipPicUploadThread(this).start();// 直接开始上传操作

			} catch (Exception e) {

				e.printStackTrace();
			}
			break;
		case R.id.mTv_ship_register:
			Intent ports = new Intent(AddShipActivity.this,
					SortListActivity.class);
			ports.putExtra("ViewId", v.getId());// 告诉选择列表是哪一个触发的，方便回调的时候直接选择
			startActivityForResult(ports, 5);
			break;
		case R.id.mTv_ship_type:// 选择船型
			// A new popup is built on each tap, replacing the previous one and its
			// selectedShipTypeId.
			shipTypePicker = new ShipTypePopup(this, shipTypeView, 1);
			break;
		case R.id.mEt_ship_birthday:
			selectDate(birthdayView);
			break;

		default:
			break;
		}
	}

}
