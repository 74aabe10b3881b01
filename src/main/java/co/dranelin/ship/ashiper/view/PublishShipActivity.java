/*
 * Form for updating an existing ship schedule, identified by the "shipID" extra. The start port,
 * destination and goods type are picked in SortListActivity, launched with request code 5 and the
 * tapped view's id as "ViewId"; onActivityResult uses the returned ViewId to choose which field to
 * fill. The load date comes from a calendar dialog. Submitting builds a ShipLoadRequest from the
 * stored names and the date text and posts it as JSON, with the reply going to
 * PublishShipCallback.
 */
package co.dranelin.ship.ashiper.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.ShipLoadRequest;
import co.dranelin.ship.widgets.calendar.mode.CalendarMode;
import co.dranelin.ship.widgets.calendar.view.CalendarView;
import co.dranelin.ship.widgets.sortlistview.SortListActivity;

import com.alibaba.fastjson.JSON;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

//发布船期
public class PublishShipActivity extends AppCompatActivity implements View.OnClickListener {
    private Button submitButton;
    private TextView startPortText;
    private TextView emptyPortText;
    private TextView loadGoodsText;
    private TextView arriveTimeText;
    /**
     * The name fields stay null until a picker result sets them, and they are sent as they are on
     * submit.
     */
    private String startPort;
    private String endPort;
    private String goodsType;
    /**
     * Taken from the "shipID" extra in onCreate, defaulting to 0.
     */
    private int shipId;
    private int startPortId;
    private int endPortId;
    private int goodsTypeId;

    private void initViews() {
        startPortText = findViewById(R.id.mTv_ship_startport);
        emptyPortText = findViewById(R.id.mTv_ship_emptyport);
        loadGoodsText = findViewById(R.id.mEt_load_goods);
        arriveTimeText = findViewById(R.id.mTv_ship_arrivetime);
        submitButton = findViewById(R.id.mBt_addship_submit);
        loadGoodsText.setOnClickListener(this);
        startPortText.setOnClickListener(this);
        emptyPortText.setOnClickListener(this);
        arriveTimeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        this.findViewById(R.id.mTv_goback).setOnClickListener(this);
    }

    /**
     * show() runs first because the dialog builds its own content on show; replacing the window
     * content afterwards puts the calendar in its place.
     */
    private void showDatePicker(final TextView showText) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        //获取当前年月
        int iYear;
        int iMonth;
        GregorianCalendar today = new GregorianCalendar(Locale.getDefault());
        iYear = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 turns January into 1 before it is passed to
        // setDate.
        iMonth = today.get(Calendar.MONTH) + 1;
        CalendarView calendarView = new CalendarView(this);
        Log.i("showtime", iYear + "::" + iMonth);
        calendarView.setDate(iYear, iMonth);
        calendarView.setMode(CalendarMode.SINGLE);
        // The listener receives the dialog and the target text view, so it can close the dialog
        // and show the picked date.
        calendarView.setOnDatePickedListener(new DatePickedListener(this, alertDialog, showText));
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setContentView(calendarView, params);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.mTv_goback:
                finish();
                break;
            case R.id.mTv_ship_startport://起运港
                intent = new Intent(this, SortListActivity.class);
                // The tapped view's id goes out as "ViewId" and must come back in the result so
                // onActivityResult can tell which field to fill.
                intent.putExtra("ViewId", v.getId());
                startActivityForResult(intent, 5);
                break;
            case R.id.mEt_load_goods://货物类型
                intent = new Intent(this, SortListActivity.class);
                intent.putExtra("ViewId", v.getId());
                // Only the goods-type picker sends "whatsort" = 1; the two port pickers send no
                // sort extra.
                intent.putExtra("whatsort", 1);
                startActivityForResult(intent, 5);
                break;
            case R.id.mTv_ship_emptyport://目的港
                intent = new Intent(this, SortListActivity.class);
                intent.putExtra("ViewId", v.getId());
                startActivityForResult(intent, 5);
                break;
            case R.id.mTv_ship_arrivetime://发货日期
                showDatePicker(arriveTimeText);
                break;
            case R.id.mBt_addship_submit://确认发布
                ShipLoadRequest addShip = new ShipLoadRequest();
                addShip.setShipId(shipId);//船期ID
                addShip.setStartPort(startPort);//起运港
                addShip.setEndPort(endPort);//目的港
                addShip.setGoodsType(goodsType);//货物类型
                // The load date is whatever text the date field shows at the moment of submitting.
                addShip.setLoadDate(arriveTimeText.getText().toString());//装货日期 船期
                addShip.setRemark("更新船期");//备注
                addShip.setMobileLogKey(PrefsHelper.readString(this, "config", "cookie", ""));
                RequestParams params = new RequestParams();
                params.putJsonParams(JSON.toJSONString(addShip));
                MyApplication.helper.jsonPost("https://mobile.shipapp.example/api/api/ShipListInfoUpdate/Post", params, false, new PublishShipCallback(this));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // A missing ViewId gives 0, which matches no case, so nothing changes.
            int viewId = data.getIntExtra("ViewId", 0);
            switch (viewId) {
                case R.id.mTv_ship_startport://起运港
                    startPortText.setText(data.getStringExtra("portName"));
                    startPort = data.getStringExtra("portName");
                    startPortId = data.getIntExtra("portId", 0);
                    break;
                case R.id.mTv_ship_emptyport://目的港
                    emptyPortText.setText(data.getStringExtra("portName"));
                    endPort = data.getStringExtra("portName");
                    endPortId = data.getIntExtra("portId", 0);
                    break;
                case R.id.mEt_load_goods://货物类型
                    loadGoodsText.setText(data.getStringExtra("goodsType"));
                    goodsType = data.getStringExtra("goodsType");
                    goodsTypeId = data.getIntExtra("goodsTypeId", 0);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_publish_ship);
        Intent intent = getIntent();
        shipId = intent.getIntExtra("shipID", 0);
        initViews();
    }

}
