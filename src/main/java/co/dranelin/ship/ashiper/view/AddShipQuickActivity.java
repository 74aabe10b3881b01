/*
 * Quick version of adding a ship: only name, load, photo, empty-cargo port and arrival date are
 * collected, then posted as a QuickAddShip JSON to MyShipQuickAddInfo/Post. It uses the same
 * scheme as the full form: request code 5 for the port list and 2 for the single-image picker,
 * with results stored in emptyPortId and iconPath. Submitting goes through onSubmitClicked, which
 * calls submitShip(null) when no photo was picked, or else starts AddShipPhotoUploadThread with
 * this activity. No loading hud is used on this screen.
 */
package co.dranelin.ship.ashiper.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.ImageDisplayBuilder;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.QuickAddShip;
import co.dranelin.ship.model.entity.UploadFileResponse;
import co.dranelin.ship.widgets.calendar.view.CalendarView;
import co.dranelin.ship.widgets.calendar.mode.CalendarMode;
import co.dranelin.ship.widgets.sortlistview.SortListActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 船主端快速添加船圆界面
 */
public class AddShipQuickActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText shipNameInput;
	private EditText shipLoadInput;
	private ImageView shipIconView;

	private TextView emptyPortView;
	private TextView arrivalTimeView;
	private int emptyPortId;
	private String emptyPortName;
	/**
	 * Empty until the picker returns; onSubmitClicked checks it to choose between a direct submit
	 * and the upload thread.
	 */
	String iconPath = "";
	private ArrayList<String> selectedImagePaths;
	private TextView backView;
	private Button submitButton;

	/**
	 * Wires all five interactive views to onClick and must follow setContentView.
	 */
	private void initViews() {
		backView = findViewById(R.id.mTv_goback);
		shipIconView = findViewById(R.id.mIv_ship_icon);
		shipNameInput = findViewById(R.id.mEt_ship_name);
		shipLoadInput = findViewById(R.id.mEt_ship_load);
		emptyPortView = findViewById(R.id.mTv_ship_emptyport);
		arrivalTimeView = findViewById(R.id.mTv_ship_arrival_time);
		submitButton = findViewById(R.id.mBt_addship_submit);
		backView.setOnClickListener(this);
		shipIconView.setOnClickListener(this);
		emptyPortView.setOnClickListener(this);
		arrivalTimeView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addship_quick);
		initViews();
	}

	private void selectDate(TextView dateTextView) {
		final AlertDialog calendarDialog = new AlertDialog.Builder(this)
				.create();
		// The dialog is shown before its window content is replaced, so the calendar takes the
		// place of AlertDialog's own layout.
		calendarDialog.show();
		CalendarView calendarView = new CalendarView(this);
		final GregorianCalendar currentCalendar = new GregorianCalendar(
				Locale.getDefault());
		int year = currentCalendar.get(Calendar.YEAR);
		// 月份从0开始，这里只是为了显示时方便这样写
		int month = currentCalendar.get(Calendar.MONTH) + 1;
		Log.i("showtime", year + "::" + month);
		calendarView.setDate(year, month);
		calendarView.setMode(CalendarMode.SINGLE); // 设置单或多选模式
		// 添加日期回调
		calendarView.setOnDatePickedListener(new DatePickedDialogListener(this,
				calendarDialog, dateTextView));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		calendarDialog.getWindow().setContentView(calendarView, params);
		calendarDialog.getWindow().setGravity(Gravity.CENTER);
	}

	/**
	 * Requires a non-empty name and load, checked in that order, each failure showing a toast and
	 * returning. The load goes through Integer.parseInt, so "500" becomes 500, while text such as
	 * "12.5" throws NumberFormatException; when called from onSubmitClicked that exception is
	 * caught there and nothing is posted.
	 */
	void submitShip(UploadFileResponse fileInfo) {
		// 正式提交前校验数据
		QuickAddShip shipInfo = new QuickAddShip();
		if (shipNameInput.getText().toString().isEmpty()) {
			Toast.makeText(AddShipQuickActivity.this, "请输入船名",
					Toast.LENGTH_SHORT).show();
			shipNameInput.setSelected(true);
			return;
		} else
			shipInfo.setShipName(shipNameInput.getText().toString());
		// 主要参数检测
		if (shipLoadInput.getText().toString().isEmpty()) {
			Toast.makeText(AddShipQuickActivity.this, "请输入载重",
					Toast.LENGTH_SHORT).show();
			shipLoadInput.setSelected(true);
			return;
		} else
			shipInfo.setLoadTon(Integer.parseInt(shipLoadInput.getText()
					.toString()));

		// A null fileInfo means no photo was uploaded, so ShipPic is sent as "".
		shipInfo.setShipPic(fileInfo == null ? "" : fileInfo.getRetData().getReFileName());
		shipInfo.setMobileLogKey(PrefsHelper.readString(this,
				"config", "cookie", ""));

		// 入出港信息
		shipInfo.setLoadDate(arrivalTimeView.getText().toString());
		// Stays 0 when no port was chosen, because the field starts at 0 and the result reader
		// also defaults to 0.
		shipInfo.setLoadPortId(emptyPortId);

		RequestParams params = new RequestParams();
		params.putJsonParams(JSON.toJSONString(shipInfo));
		// Prints the object's toString to standard output before the request is sent.
		System.out.println(shipInfo.toString());
		// The server reply is handled by AddShipQuickCallback, which is given this activity.
		MyApplication.helper.jsonPost(
				"https://app.example/api/api/MyShipQuickAddInfo/Post", params,
				false, new AddShipQuickCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a port-list result whose echoed ViewId matches the empty-port view updates the port
		// fields.
		if (requestCode == 5
				&& resultCode == RESULT_OK)// 选择空仓港口返回值
		{
			switch (data.getIntExtra("ViewId", 0))// 判断触发来源
			{
			case R.id.mTv_ship_emptyport// 若是空仓港口
			:
				emptyPortView.setText(data.getStringExtra("portName"));
				emptyPortName = data.getStringExtra("portName");
				emptyPortId = data.getIntExtra("portId", 0);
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
			// Every returned path is shown in the same view and overwrites iconPath, so the last
			// path is the one uploaded.
			for (String path : selectedImagePaths) {

				new ImageDisplayBuilder().view(shipIconView).imageUrl(path)
						.errorBitmapRes(R.mipmap.ic_launcher)
						.display(MyApplication.imageLoader);
				iconPath = path;
			}
		}
	}

	/**
	 * Catches and prints any exception from submitShip or from starting the thread, so a bad load
	 * value does not propagate into onClick.
	 */
	private void onSubmitClicked() {
		try {
			if (iconPath.isEmpty())
				submitShip(null);
			else
				new AddShipPhotoUploadThread(this).start();// 直接开始上传操作

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.mTv_goback:
			this.finish();
			break;
		case R.id.mIv_ship_icon:// 点击选择照片
			Intent shipPhoto = new Intent(AddShipQuickActivity.this,
					MultiImageSelectorActivity.class);

			shipPhoto.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA,
					true);
			shipPhoto.putExtra(
					MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);// 船主提供一张图片即可
			shipPhoto.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
					MultiImageSelectorActivity.MODE_SINGLE);
			// 之前选择过的内容
			if (selectedImagePaths != null && selectedImagePaths.size() > 0)
				shipPhoto.putStringArrayListExtra(
						MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST,
						selectedImagePaths);
			startActivityForResult(shipPhoto, 2);
			break;
		case R.id.mBt_addship_submit:
			onSubmitClicked();
			break;
		case R.id.mTv_ship_emptyport:// 空仓港口
			Intent ports = new Intent(AddShipQuickActivity.this,
					SortListActivity.class);
			ports.putExtra("ViewId", v.getId());// 告诉选择列表是哪一个触发的，方便回调的时候直接选择
			startActivityForResult(ports, 5);
			break;
		case R.id.mTv_ship_arrival_time:
			selectDate(arrivalTimeView);
			break;

		default:
			break;
		}
	}

}
