/*
 * Lists the user's vessels that passed review and submits an order pairing the chosen vessel with
 * the cargo entry whose GoodsListId came in the intent. onCreate reads that id, wires the buttons,
 * starts the list load and sets up row selection. A row tap stores that vessel's ShipId in shipId,
 * and the submit button requires shipId to be non-zero before submitOrder posts. Both requests
 * send the same device headers and pass the stored login key as a parameter.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.ashiper.adapter.SimpleListAdapter;
import co.dranelin.ship.image.http.DataResponseHandler;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.DeviceUtils;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.OrderPageInfo;
import co.dranelin.ship.model.entity.ShipLoad;
import co.dranelin.ship.model.response.ShipTransportListResponse;
import co.dranelin.ship.utils.ToastUtils;

import java.util.List;

public class ShipAuditPassListActivity extends BaseActivity {

    ListView listView;
    List<ShipLoad> ships;
    SimpleListAdapter adapter;
    /**
     * Stays 0 until a row is tapped. The submit button treats 0 as no vessel chosen.
     */
    int shipId;
    /**
     * Cargo entry id from the intent, or -1 when the extra is absent.
     */
    private int goodsListId;
    OrderPageInfo shipInfo;

    private void bindViews() {
        findViewById(R.id.mTv_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.lv_auditpass);
        findViewById(R.id.mBt_submit).setOnClickListener(new View.OnClickListener() {//提交订单
            @Override
            public void onClick(View v) {
                if (shipId != 0) {
                    submitOrder();//提交订单接口
                } else
                    ToastUtils.showToast(context, "请选择你的船");
            }
        });
        findViewById(R.id.tv_myship_add).setOnClickListener(new View.OnClickListener() {//增加我的船
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShipAuditPassListActivity.this, AddShipActivity.class);
                intent.putExtra("GoodsListId", goodsListId);//货盘Id，既有这个值，说明是提交订单
                startActivityForResult(intent, 5);
            }
        });

    }

    /**
     * 提交订单接口
     */
    final void submitOrder() {
        // The headers carry the app signature, IMEI, OS and versions. The parameters carry the
        // login key, the cargo entry id under the GoodListId key, and the chosen ShipId.
        RequestParams rparams = new RequestParams();
        rparams.putHeaders("appkey", DeviceUtils.getSign(context, context.getPackageName()));
        rparams.putHeaders("imei", DeviceUtils.getPhoneIMEI(context));
        rparams.putHeaders("os", "android");
        rparams.putHeaders("osversion", DeviceUtils.getSystemVersion());
        rparams.putHeaders("appversion", DeviceUtils.getAppVersionName(context));
        rparams.put("MobileLogKey", PrefsHelper.readString(context, "config", "cookie", ""));
        rparams.put("GoodListId", goodsListId);
        rparams.put("ShipId", shipId);
        MyApplication.helper.post("https://mobile.freight.example/api/api/OrderShipOwnerTradingInfo/Post", rparams, false, new ShipAuditDetailResponseHandler(this));
    }

    /**
     * 审核通过的船舶列表Post
     */
    private void loadAuditPassList() {
        RequestParams rparams = new RequestParams();
        rparams.putHeaders("appkey", DeviceUtils.getSign(context, context.getPackageName()));
        rparams.putHeaders("imei", DeviceUtils.getPhoneIMEI(context));
        rparams.putHeaders("os", "android");
        rparams.putHeaders("osversion", DeviceUtils.getSystemVersion());
        rparams.putHeaders("appversion", DeviceUtils.getAppVersionName(context));
        rparams.put("MobileLogKey", PrefsHelper.readString(context, "config", "cookie", ""));
        MyApplication.helper.post("https://mobile.freight.example/api/api/MyShipAuditPassListInfo/Post", rparams, false, new DataResponseHandler<ShipTransportListResponse>(ShipAuditPassListActivity.this) {
            @Override
            protected void onSuccess(ShipTransportListResponse data, int code, String msg) {
                // A null response leaves the list untouched. Otherwise a new adapter is built over
                // the returned ships, and ships becomes the list that row taps index into.
                if (data != null) {
                    ships = data.Data;
                    adapter = new ShipAuditAdapter(null, ShipAuditPassListActivity.this, ships, R.layout.item_shipauditpass_list);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                // Runs the base failure handling first, then shows a retry toast.
                super.onFailed(e, errorMsg);
                ToastUtils.showToast(ShipAuditPassListActivity.this, "加载失败，请稍后重试...");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(ShipAuditPassListActivity.this);
        setContentView(R.layout.activity_ship_auditpasslist);
        // getInt returns -1 when the extras lack GoodsListId.
        goodsListId = getIntent().getExtras().getInt("GoodsListId", -1);
        bindViews();
        loadAuditPassList();
        // The selector colour, together with setSelected on tap, marks which vessel is currently
        // chosen.
        listView.setSelector(R.color.pating_line);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
                // position indexes the ships list stored by the last successful load.
                shipId = ships.get(position).getShipId();
            }
        });
    }
}
