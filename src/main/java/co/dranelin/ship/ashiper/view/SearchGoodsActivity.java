/*
 * Collects cargo search criteria and opens ResultOfSearchGoodActivity with them. Each port field
 * launches SortListActivity with request code 5, passing the tapped field's id as ViewId.
 * onActivityResult switches on that id to fill the matching field. The date fields open a
 * single-date CalendarView dialog whose listener receives the target text view. The search button
 * checks tonnage and date order, then puts every field's text into the result screen's extras.
 */
package co.dranelin.ship.ashiper.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
 * 搜索货源
 * 
 */
public class SearchGoodsActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView startDateView;
	private TextView endDateView;
	private TextView startPlaceView;
	private TextView endPlaceView;
	private TextView lowerTonView;
	private TextView upperTonView;

	private int startPortId;
	private int endPortId;
	private String startPortName;
	private String endPortName;
	
	
	/**
	 * 显示日期选择器
	 * 
	 * @param view 接收所选日期的文本框
	 */
	private void showDatePicker(final TextView view) {
		// The dialog is shown before its window content is replaced, because the calendar view is
		// installed into the window of an already-shown AlertDialog.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
		int year= calendar.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so 1 is added to give the 1-to-12 month passed to setDate.
		int mouth= calendar.get(GregorianCalendar.MONTH)+1;
		final CalendarView ca = new CalendarView(SearchGoodsActivity.this);
		Log.i("showtime", year+"::"+mouth);
		ca.setDate(year,mouth);
		ca.setMode(CalendarMode.SINGLE);
		ca.setOnDatePickedListener(new SearchGoodsDatePickedListener(this, alertDialog, view));
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		alertDialog.getWindow().setContentView(ca, params);
		alertDialog.getWindow().setGravity(Gravity.CENTER);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with request code 5 and RESULT_OK are used. ViewId selects which port field
		// gets the name, and the name and id are stored beside the text.
		if (requestCode == 5 && resultCode == RESULT_OK) {
			switch (data.getIntExtra("ViewId", 0)) {
			case R.id.mTv_search_startplace:
				startPlaceView.setText(data.getStringExtra("portName"));
				startPortName=data.getStringExtra("portName");
				startPortId=data.getIntExtra("portId", 0);
				break;
			case R.id.mTv_search_endplace:
				endPlaceView.setText(data.getStringExtra("portName"));
				endPortName=data.getStringExtra("portName");
				endPortId=data.getIntExtra("portId", 0);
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
		case R.id.mTv_search_endplace:
			// 跳到地址列表，进行选择
			Intent intent1 = new Intent(this, SortListActivity.class);
			intent1.putExtra("ViewId", v.getId());
			startActivityForResult(intent1, 5);
			break;
		case R.id.mTv_search_startdate:
			showDatePicker(startDateView);
			break;
		case R.id.mTv_search_enddate:
			showDatePicker(endDateView);
			break;
		case R.id.mBt_open_search:
			// A 1 is appended to each tonnage text so that an empty field does not reach
			// Converter.toLong as an empty string. Appending to both sides keeps their order: 500
			// and 1000 become 5001 and 10001.
			long upperTon=Converter.toLong(upperTonView.getText().toString()+"1");
			long lowerTon=Converter.toLong(lowerTonView.getText().toString()+"1");
			// Dashes are removed and a 1 appended, so an empty date parses as 1 instead of failing
			// in Integer.parseInt. Two dates with the same layout then compare as plain numbers.
			int endDate = Integer.parseInt(endDateView.getText().toString().replaceAll("-", "")+ "1");
			int beginDate = Integer.parseInt(startDateView.getText().toString().replaceAll("-", "") + "1");
			// A failed tonnage or date check shows a toast and returns, so the result screen is
			// not opened.
			if(upperTon<lowerTon){
				ToastUtils.showToast(context, "上限吨数应大于下限吨数");
				return;
			}
			if (endDate<beginDate) {
				ToastUtils.showToast(context, "卸载日期应大于装载日期");
				return;
			}
			// The extras carry the raw field text, not the suffixed numbers. Their keys match what
			// ResultOfSearchGoodActivity.loadData reads.
			Intent it=new Intent(this,ResultOfSearchGoodActivity.class);
			it.putExtra("LoadPortName", startPlaceView.getText().toString());// 装载港名
			it.putExtra("UnloadPortName", endPlaceView.getText().toString());// 卸载港名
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
		setContentView(R.layout.activity_searchgoods);

		// 返回指定之前界面
		findViewById(R.id.mTv_goback).setOnClickListener(this);
		
		startPlaceView = findViewById(R.id.mTv_search_startplace);
		endPlaceView = findViewById(R.id.mTv_search_endplace);
		startDateView = findViewById(R.id.mTv_search_startdate);
		endDateView = findViewById(R.id.mTv_search_enddate);
		lowerTonView = findViewById(R.id.mTv_LowerTon);
		upperTonView = findViewById(R.id.mTv_UpperTon);
		findViewById(R.id.mBt_open_search).setOnClickListener(this);

		startPlaceView.setOnClickListener(this);
		endPlaceView.setOnClickListener(this);
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
	}

}
