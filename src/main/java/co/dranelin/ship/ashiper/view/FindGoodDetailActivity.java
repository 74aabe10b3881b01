/*
 * Shows the details of one cargo listing. onCreate inflates the layout and caches the views in
 * initViews. loadGoodsDetail then reads the listing id and owner id from the launching intent and
 * posts a detail request, with a GoodDetailCallback holding this activity as the handler.
 * bindGoodsData copies the goodsInfo field into the views and only then attaches the click
 * listeners, so the owner-call, change and favorite controls do nothing until a bind has run.
 * Those three actions in onClick first check the stored login cookie and show LoginPromptDialog
 * when it is empty. A successful favorite request sets goodsInfo's collection flag to 1 and binds
 * again.
 */
package co.dranelin.ship.ashiper.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.ImageDisplayBuilder;
import co.dranelin.ship.image.http.DataResponseHandler;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.DebugLogUtil;
import co.dranelin.ship.image.storage.DeviceUtils;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.GoodsListRequest;
import co.dranelin.ship.model.entity.CargoOrderInfo;
import co.dranelin.ship.model.response.BaseResponse;
import co.dranelin.ship.utils.LoginPromptDialog;

import com.alibaba.fastjson.JSON;

public class FindGoodDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 货盘Id
     */
    private Integer goodsListId;
    /**
     * Owner id read from the intent extras; onClick forwards it to the owner evaluation history
     * screen.
     */
    private Integer goodsOwnerId;
    /**
     * Read from the openAction extra, and 0 when that extra is absent.
     */
    private int action = 0;
    private ImageView ownerImage;
    private TextView editDateView;
    private TextView ownerNameView;
    private TextView companyView;
    private TextView collectView;
    private TextView appraiseView;
    private TextView startPortView;
    private TextView endPortView;
    private TextView loadDateView;
    private TextView goodsTypeView;
    private TextView cargoVolumeView;
    private TextView demurrageView;
    private TextView taxView;
    private TextView paidOffView;
    /**
     * Listing currently shown. bindGoodsData and the call, change and favorite branches of onClick
     * dereference it, so it must be assigned before bindGoodsData runs.
     */
    CargoOrderInfo goodsInfo;

    /**
     * Bundle.getInt returns 0 for a missing key, so an intent without GoodsListId requests listing
     * 0. MobileLogKey is the cookie stored under config/cookie, which is an empty string when the
     * user is not logged in.
     */
    private void loadGoodsDetail() {
        Bundle data = getIntent().getExtras();
        goodsListId = data.getInt("GoodsListId");
        goodsOwnerId = data.getInt("GoodsOwnerId");
        action = data.getInt("openAction", 0);
        RequestParams params = new RequestParams();
        params.put("GoodsListId", goodsListId);
        params.put("MobileLogKey", PrefsHelper.readString(getApplicationContext(), "config", "cookie", ""));
        MyApplication.helper.post("https://mobile.cargo.example/api/api/GoodsListDetailInfo/Post", params, false, new GoodDetailCallback(this));
    }

    /**
     * Writes every field of goodsInfo into its view, and must run on the UI thread because it
     * calls setText and sets drawables. If the owner image fails to load, ic_login is shown
     * instead.
     */
    final void bindGoodsData() {
        new ImageDisplayBuilder().view(ownerImage)
                .imageUrl(goodsInfo.getGoodsOwnerImgUrl())
                .errorBitmapRes(R.mipmap.ic_login)
                .display(MyApplication.imageLoader);
        editDateView.setText(goodsInfo.getEditDate());
        ownerNameView.setText(goodsInfo.getGoodsOwnerName());
        companyView.setText(goodsInfo.getCompany());
        startPortView.setText(goodsInfo.getStartPort());
        endPortView.setText(goodsInfo.getEndPort());
        // The load date and its tolerance in days are joined with ±, so an add-day value of 3
        // shows as the date followed by ±3.
        loadDateView.setText(String.format("%s±%s", goodsInfo.getLoadDate(), goodsInfo.getLoadAddDay()));
        goodsTypeView.setText(goodsInfo.getGoodsType());
        // %d needs integral values, so a volume of 1000 with an add volume of 50 renders as
        // 1000±50T. A non-integral return type would make String.format throw.
        cargoVolumeView.setText(String.format("%d±%dT", goodsInfo.getCargoVolume(), goodsInfo.getAddVolume()));
        // DemurrageType "0" selects the per-ton-per-day unit. Any other value, including null,
        // selects the per-day unit, so demurrage 200 with type "0" shows 200元/吨/天.
        String unit = "0".equals(goodsInfo.getDemurrageType()) ? "元/吨/天" : "元/天";
        demurrageView.setText(String.format("%s%s", goodsInfo.getDemurrage(), unit));
        // IsTax 0 shows the tax-excluded label and every other value shows tax-included. PaidOff
        // below follows the same rule: 0 means paid before unloading and anything else means
        // after.
        if (goodsInfo.getIsTax() == 0) {
            taxView.setText("不含税");
        } else {
            taxView.setText("含税");
        }
        if (goodsInfo.getPaidOff() == 0) {
            paidOffView.setText("卸前付清");
        } else {
            paidOffView.setText("卸后付清");
        }
        // Collection 0 shows the unfavorited icon and text, and any other value shows the
        // favorited ones. setBounds to the minimum size is required because setCompoundDrawables
        // draws nothing for a drawable without bounds. If the drawable lookup returns null, the
        // label is left unchanged.
        if (goodsInfo.getCollection() == 0) {
            Drawable faved = ContextCompat.getDrawable(this, R.mipmap.ic_index_findgoods_item_fav);
            if (faved != null) {
                faved.setBounds(0, 0, faved.getMinimumWidth(), faved.getMinimumHeight());
                collectView.setText("未收藏");
                collectView.setCompoundDrawables(null, faved, null, null);
            }
        } else {
            Drawable faved = ContextCompat.getDrawable(this, R.mipmap.ic_index_fav);
            if (faved != null) {
                faved.setBounds(0, 0, faved.getMinimumWidth(), faved.getMinimumHeight());
                collectView.setText("已收藏");
                collectView.setCompoundDrawables(null, faved, null, null);
            }
        }
        // Listeners are attached here rather than in initViews, so these four controls respond
        // only after the first bind. A later bind replaces them with the same listener.
        collectView.setOnClickListener(this);
        appraiseView.setOnClickListener(this);
        findViewById(R.id.mBt_change_goodsinfo).setOnClickListener(this);
        findViewById(R.id.mIv_call_up).setOnClickListener(this);

    }

    private void initViews() {
        ownerImage = findViewById(R.id.mIv_goods_owner);
        editDateView = findViewById(R.id.tv_ship_editdate);
        ownerNameView = findViewById(R.id.mTv_goods_owner);
        companyView = findViewById(R.id.tv_ship_shipname);
        collectView = findViewById(R.id.mTv_order_collect);
        appraiseView = findViewById(R.id.mTv_look_evaluation);
        startPortView = findViewById(R.id.mTv_start_port);
        endPortView = findViewById(R.id.mTv_end_port);
        loadDateView = findViewById(R.id.tv_ship_loadton);
        goodsTypeView = findViewById(R.id.tv_ship_shiptype);
        cargoVolumeView = findViewById(R.id.tv_ship_iscert);
        demurrageView = findViewById(R.id.tv_ship_shiplong);
        taxView = findViewById(R.id.tv_ship_shipwidth);
        paidOffView = findViewById(R.id.tv_ship_shipdraft);
        findViewById(R.id.mIv_goback).setOnClickListener(new GoodDetailBackListener(this));
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // goodsOwnerId is unboxed here, so loadGoodsDetail must already have assigned it.
            case R.id.mTv_look_evaluation:
                bundle = new Bundle();
                bundle.putInt("GoodsOwnerId", goodsOwnerId);
                navigateTo(HistoryAppraise4GoodsActivity.class, bundle);
                break;
            case R.id.mIv_call_up:
                try {
                    // An empty cookie means the user is not logged in, and only the prompt dialog
                    // is created. A null phone number throws NullPointerException, which the catch
                    // below only prints.
                    if (PrefsHelper.readString(getApplicationContext(), "config", "cookie", "").isEmpty()) {
                        new LoginPromptDialog(this);
                    } else {
                        if (!goodsInfo.getGoodsOwnerPhone().isEmpty()) {
                            DeviceUtils.dialPhoneNumber(this,goodsInfo.getGoodsOwnerPhone());
                        } else {
                            Toast.makeText(this, "该货盘暂无联系方式", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                break;
            case R.id.mBt_change_goodsinfo:
                if (PrefsHelper.readString(getApplicationContext(), "config", "cookie", "").isEmpty()) {
                    new LoginPromptDialog(this);
                } else {
                    // IsHasPassShip 1 opens the approved-ship list for this listing, and 0 opens
                    // quick ship registration. Any other value does nothing.
                    if (1 == goodsInfo.getIsHasPassShip()) {
                        bundle = new Bundle();
                        bundle.putInt("GoodsListId", goodsListId);
                        navigateTo(ShipAuditPassListActivity.class, bundle);
                    } else if (0 == goodsInfo.getIsHasPassShip()) {
                        navigateTo(AddShipQuickActivity.class);
                    }
                }
                break;
            case R.id.mTv_order_collect:
                if (PrefsHelper.readString(getApplicationContext(), "config", "cookie", "").isEmpty()) {
                    new LoginPromptDialog(this);
                } else if (goodsInfo.getCollection() == 0) {
                    GoodsListRequest collection = new GoodsListRequest();
                    collection.setMobileLogKey(PrefsHelper.readString(getApplicationContext(), "config", "cookie", ""));
                    collection.setGoodsListId(goodsListId);
                    RequestParams params = new RequestParams();
                    params.putJsonParams(JSON.toJSONString(collection));
                    MyApplication.helper.jsonPost("https://mobile.cargo.example/api/api/GoodsListCollectionInfo/Post", params, false, new DataResponseHandler<BaseResponse>(this) {
                        @Override
                        protected void onSuccess(BaseResponse data, int code, String msg) {
                            Toast.makeText(FindGoodDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            goodsInfo.setCollection(1);
                            bindGoodsData();
                        }
                    });
                } else {
                    Toast.makeText(this, "该货盘已经收藏过", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_findgoods_details);
        initViews();
        DebugLogUtil.openDebutLog(true);
        // Exceptions from reading extras or building the request are only printed, which leaves
        // the views without data.
        try {
            loadGoodsDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
