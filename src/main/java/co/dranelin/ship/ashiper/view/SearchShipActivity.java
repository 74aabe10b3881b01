/*
 * Collects vessel search criteria (empty port, ship name, tonnage range and date range) and opens
 * ResultOfSearchShipActivity with them. The port field is picked through SortListActivity with
 * request code 5 and a ViewId extra. Dates are picked through a CalendarView dialog. The search
 * button checks both ranges before passing the field texts on as extras.
 */
package co.dranelin.ship.ashiper.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.storage.Converter;
import co.dranelin.ship.utils.ToastUtils;
import co.dranelin.ship.widgets.calendar.mode.CalendarMode;
import co.dranelin.ship.widgets.calendar.view.CalendarView;
import co.dranelin.ship.widgets.sortlistview.SortListActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 搜索空船
 * 
 */
public class SearchShipActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView startDateView;
	private TextView endDateView;
	private TextView startPlaceView;
	/**
	 * Ship name input, found through the mTv_search_endplace id in this layout.
	 */
	private EditText shipNameView;
	private TextView lowerTonView;
	private TextView upperTonView;

	private int emptyPortId;
	private String emptyPortName;
	
	/**
	 * 显示日期选择器
	 * 
	 * @param view 接收所选日期的文本框
	 */
	private void showDatePicker(final TextView view) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
		int year= calendar.get(Calendar.YEAR);
		// One is added because Calendar.MONTH counts from 0 while setDate gets 1 to 12.
		int mouth= calendar.get(GregorianCalendar.MONTH)+1;
		final CalendarView ca = new CalendarView(SearchShipActivity.this);
		Log.i("showtime", year+"::"+mouth);
		ca.setDate(year,mouth);
		ca.setMode(CalendarMode.SINGLE);
		// The date listener receives the dialog and the text view that should show the picked
		// date.
		ca.setOnDatePickedListener(new SearchShipDatePickedListener(this, alertDialog, view));
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		alertDialog.getWindow().setContentView(ca, params);
		alertDialog.getWindow().setGravity(Gravity.CENTER);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the start-place id is handled, since it is the only field here that launches the
		// picker.
		if (requestCode == 5 && resultCode == RESULT_OK) {
			switch (data.getIntExtra("ViewId", 0)) {
			case R.id.mTv_search_startplace:
				startPlaceView.setText(data.getStringExtra("portName"));
				emptyPortName=data.getStringExtra("portName");
				emptyPortId=data.getIntExtra("portId", 0);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTv_goback:
			finish();
			break;
		case R.id.mTv_search_startplace:
			// 跳到地址列表，进行选择
			Intent intent = new Intent(this, SortListActivity.class);
			intent.putExtra("ViewId", v.getId());
			startActivityForResult(intent, 5);
			break;
		case R.id.mTv_search_startdate:
			showDatePicker(startDateView);
			break;
		case R.id.mTv_search_enddate:
			showDatePicker(endDateView);
			break;
		case R.id.mBt_open_search:
			// Each text gets a 1 appended so that an empty field never reaches Converter.toLong as
			// an empty string. Equal suffixes keep the order of the values, for example 500 and
			// 1000 become 5001 and 10001.
			long upperTon=Converter.toLong(upperTonView.getText().toString()+"1");
			long lowerTon=Converter.toLong(lowerTonView.getText().toString()+"1");
			// Unlike the cargo screen, dates go through Converter.toLong and are compared as longs
			// after their dashes are stripped.
			long endDate = Converter.toLong(endDateView.getText().toString().replaceAll("-", "")+ "1");
			long beginDate = Converter.toLong(startDateView.getText().toString().replaceAll("-", "") + "1");
			// The >1 guard skips the check when the upper value comes out as 1, which is what the
			// appended digit alone gives for a blank field. A blank upper bound therefore does not
			// block the search.
			if(upperTon>1&&upperTon<lowerTon){
				ToastUtils.showToast(context, "上限吨数应大于下限吨数");
				return;
			}
			// The same guard applies to dates: a blank end date skips the order check.
			if (endDate>1&&endDate<beginDate) {
				ToastUtils.showToast(context, "上限空船日期应大于下限空船日期");
				return;
			}
			// The extra keys match those read by ResultOfSearchShipActivity.loadData.
			Intent it=new Intent(this,ResultOfSearchShipActivity.class);
			it.putExtra("EmptyPort", startPlaceView.getText().toString());// 空船港名
			it.putExtra("ShipName", shipNameView.getText().toString());// 船名
			it.putExtra("UpperTon", upperTonView.getText().toString());// 上限吨数
			it.putExtra("LowerTon", lowerTonView.getText().toString());// 下限吨数
			it.putExtra("BeginDate", startDateView.getText().toString());// 开始时间
			it.putExtra("EndDate", endDateView.getText().toString());// 结束时间
			startActivity(it);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_searchship);

		startPlaceView = findViewById(R.id.mTv_search_startplace);
		shipNameView = findViewById(R.id.mTv_search_endplace);
		startDateView = findViewById(R.id.mTv_search_startdate);
		endDateView = findViewById(R.id.mTv_search_enddate);
		lowerTonView = findViewById(R.id.mTv_LowerTon);
		upperTonView = findViewById(R.id.mTv_UpperTon);

		startPlaceView.setOnClickListener(this);
		shipNameView.setOnClickListener(this);
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		findViewById(R.id.mBt_open_search).setOnClickListener(this);
		// 返回指定之前界面
		findViewById(R.id.mTv_goback).setOnClickListener(this);
	}
}
