/*
 * Displays the cargo details of one order, identified by the "OrderId" extra. onCreate reads the
 * id, binds all views in initViews and then calls loadOrderDetail, which posts a signed JSON
 * request whose reply goes to OwnerDetailsCallback. bindOrderGoods fills the views from an
 * OrderInfo and turns coded fields into labels. A result with request code 6 and RESULT_OK
 * triggers a fresh load.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.ImageDisplayBuilder;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.model.entity.OrderInfo;
import co.dranelin.ship.model.OrderSignInfo;
import co.dranelin.ship.utils.LoadingHud;
import co.dranelin.ship.utils.SignGenerator;

import com.alibaba.fastjson.JSON;

//订单货盘详情
public class OnwerDetailsActivity extends BaseActivity {

    private TextView collectText;//收藏
    private ImageView ownerImage;//货主头像
    private TextView editDateText;//编辑时间
    private TextView ownerNameText;//货主名字
    private TextView companyText;//公司
    private TextView evaluationText;//评价
    private TextView startPortText;//起运港
    private TextView endPortText;//目的港
    private TextView loadDateText;//装货日期
    private TextView goodsTypeText;//货物类型
    private TextView cargoVolumeText;//货量
    private TextView demurrageText;//滞期费
    private TextView taxText;//是否含税
    private TextView paymentText;//付款方式
    /**
     * A new HUD is created on each loadOrderDetail call.
     */
    LoadingHud loadingDialog;//加载中..
    int orderId;//订单Id

    private void loadOrderDetail() {
        loadingDialog = new LoadingHud(this, "正在加载数据···");//是菊花
        OrderSignInfo orderSignInfo = new OrderSignInfo();//订单 签名Model
        // Each request carries a signature from SignGenerator together with the order id.
        orderSignInfo.setSign(new SignGenerator().CreatSign(this));//获取签名
        orderSignInfo.setOrderId(orderId);//订单Id
        RequestParams params = new RequestParams();
        params.putJsonParams(JSON.toJSONString(orderSignInfo));
        MyApplication.helper.jsonPost("https://mobile.shipapp.example/api/api/OrderGoodsListGetInfo/Post", params, false, new OwnerDetailsCallback(this));//订单
    }

    /**
     * Formats coded values as it fills the views: tax 0 is shown as excluded and any other value
     * as included, paid-off 0 as paid before unloading and any other value as paid after, and
     * collection 0 as the not-favorited icon and label.
     */
    void bindOrderGoods(OrderInfo orderInfo) {
        // If the owner image fails to load, R.mipmap.ic_login is shown in its place.
        new ImageDisplayBuilder().view(ownerImage).imageUrl(orderInfo.getGoodsOwnerImgUrl()).errorBitmapRes(R.mipmap.ic_login).display(MyApplication.imageLoader);
        editDateText.setText(orderInfo.getEditDate());//编辑时间
        ownerNameText.setText(orderInfo.getGoodsOwnerName());//货主名字
        companyText.setText(orderInfo.getCompany());//公司
        startPortText.setText(orderInfo.getStartPort());//起运港
        endPortText.setText(orderInfo.getEndPort());//目的港
        loadDateText.setText(String.format("%s±%s", orderInfo.getLoadDate(), orderInfo.getLoadAddDay()));//装货日期
        goodsTypeText.setText(orderInfo.getGoodsType());//货物类型
        // %d needs integral values. A volume of 500 with an add-volume of 50 shows as "500±50T".
        cargoVolumeText.setText(String.format("%d±%dT", orderInfo.getCargoVolume(), orderInfo.getAddVolume()));//货量
        // A demurrage type of "0" gives a per-ton-per-day unit, and any other value, including
        // null, gives per day, so demurrage 20 with type "0" shows "20元/吨/天".
        String demurrageUnit = "0".equals(orderInfo.getDemurrageType()) ? "元/吨/天" : "元/天";
        demurrageText.setText(String.format("%s%s", orderInfo.getDemurrage(), demurrageUnit));//滞期费
        if (orderInfo.getIsTax() == 0)//是否含税
            taxText.setText("不含税");
        else
            taxText.setText("含税");//含税
        if (orderInfo.getPaidOff() == 0)//是否付清
            paymentText.setText("卸前付清");
        else
            paymentText.setText("卸后付清");//卸后付款
        Drawable drawable;
        if (orderInfo.getCollection() == 0) {
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_index_findgoods_item_fav);
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so they are set
                // first. If the drawable is null, the label and icon are left unchanged.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                collectText.setText("未收藏");
                collectText.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_index_fav);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                collectText.setText("已收藏");
                collectText.setCompoundDrawables(null, drawable, null, null);
            }
        }

    }

    private void initViews() {
        findViewById(R.id.mTv_goback).setOnClickListener(new OwnerDetailsCloseClickListener(this));
        collectText = findViewById(R.id.mTv_order_collect);//收藏
        ownerImage = findViewById(R.id.mIv_goods_owner);//货主头像
        editDateText = findViewById(R.id.tv_ship_editdate);//编辑时间
        ownerNameText = findViewById(R.id.mTv_goods_owner);//货主名字
        companyText = findViewById(R.id.tv_ship_shipname);//公司
        evaluationText = findViewById(R.id.mTv_look_evaluation);//评价
        startPortText = findViewById(R.id.mTv_start_port);//起运港
        endPortText = findViewById(R.id.mTv_end_port);//目的港
        loadDateText = findViewById(R.id.tv_ship_loadton);//装货日期
        goodsTypeText = findViewById(R.id.tv_ship_shiptype);//货物类型
        cargoVolumeText = findViewById(R.id.tv_ship_iscert);//货量
        demurrageText = findViewById(R.id.tv_ship_shiplong);//滞期费
        taxText = findViewById(R.id.tv_ship_shipwidth);//是否含税
        paymentText = findViewById(R.id.tv_ship_shipdraft);//付款方式
        findViewById(R.id.mTv_look_evaluation).setOnClickListener(new AppraiseClickListener(this));
        findViewById(R.id.mBt_change_goodsinfo).setOnClickListener(new ModifyPalletListener(this));
    }//初始化视图


    /**
     * Returns the activity itself as its Context.
     */
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 with RESULT_OK reloads the order from the server.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            loadOrderDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onwer_details);
        // A missing extra gives -1, which is still sent as the order id.
        orderId = getIntent().getIntExtra("OrderId", -1);
        // Views are bound before the request goes out, so they exist when the reply is displayed.
        initViews();
        loadOrderDetail();
    }
}
