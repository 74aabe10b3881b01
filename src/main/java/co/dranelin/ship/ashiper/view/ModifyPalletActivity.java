/*
 * Edits the goods listing of an existing order. onCreate reads the "OrderId" extra, binds views
 * and listeners, and loadDetail posts a signed request whose reply ModifyPalletDataCallback
 * handles. fillForm copies an OrderDetail into the inputs and keeps the port ids, the tax and
 * whole-boat flags and the goods-list id in fields. Port fields open a picker through
 * ModifyPalletSortLaunchClickListener, whose answer returns through onActivityResult.
 * submitChanges turns the fields back into an OrderUpdateInfo and posts it, with
 * ModifyPalletSaveCallback handling the reply.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.Converter;
import co.dranelin.ship.model.OrderSignInfo;
import co.dranelin.ship.model.request.OrderUpdateInfo;
import co.dranelin.ship.model.entity.OrderDetail;
import co.dranelin.ship.utils.LoadingHud;
import co.dranelin.ship.utils.SignGenerator;

import com.alibaba.fastjson.JSON;

public class ModifyPalletActivity extends BaseActivity {

    private int orderId;

    private EditText cargoVolumeInput;

    private EditText addVolumeInput;

    private TextView startPortText;
    /**
     * Holds the picked port id; only the name is displayed, so submitChanges sends this field
     * rather than anything read from the text view.
     */
    private int startPortId;

    private TextView endPortText;
    private int endPortId;

    private RadioGroup taxGroup;
    /**
     * 0 for untaxed and 1 for taxed, matching the radio mapping in fillForm; submitChanges sends
     * it unchanged.
     */
    int isTax;

    private EditText otherInput;

    private EditText eachTonPriceInput;

    private EditText packetBoatPriceInput;

    RadioButton eachTonTab;

    RadioButton packetBoatTab;
    /**
     * 0 means per-ton pricing and 1 means whole-boat pricing; submitChanges reads the per-ton
     * input only when this is 0 and the whole-boat input otherwise.
     */
    int isPacketBoat;

    private TextView submitButton;

    /**
     * Created in loadDetail; submitChanges calls show on it, so loadDetail must have run first, as
     * onCreate ensures.
     */
    LoadingHud loadingDialog;

    private int orderGoodsListId;

    private void loadDetail() {
        loadingDialog = new LoadingHud(this, "正在加载数据\u00b7\u00b7\u00b7");
        OrderSignInfo info = new OrderSignInfo();
        // The sign and order id are serialised by fastjson into the JSON body of the detail
        // request.
        info.setSign(new SignGenerator().CreatSign(this));
        info.setOrderId(this.orderId);

        RequestParams params = new RequestParams();
        params.putJsonParams(JSON.toJSONString(info));

        MyApplication.helper.jsonPost("https://mobile.service.example/api/api/OrderGoodsListUpdateGetInfo/Post", params, false, new ModifyPalletDataCallback(this));
    }

    /**
     * Checks the matching price tab and writes the price into its input: 0 is per ton, 1 is whole
     * boat, and any other value is treated as per ton. For example, isPacketBoat 2 with price
     * "120" checks the per-ton tab and shows 120 there.
     */
    private void fillPriceField(int isPacketBoat, String price) {
        switch (isPacketBoat) {
            // 吨的价格
            case 0:
                eachTonTab.setChecked(true);
                packetBoatTab.setChecked(false);
                eachTonPriceInput.setText(String.format("%s", price));
                break;
            case 1:
                // 整船价格
                eachTonTab.setChecked(false);
                packetBoatTab.setChecked(true);
                packetBoatPriceInput.setText(String.format("%s", price));
                break;
            default:
                // 默认为吨的价格
                eachTonTab.setChecked(true);
                packetBoatTab.setChecked(false);
                eachTonPriceInput.setText(String.format("%s", price));
                break;
        }
    }

    void fillForm(OrderDetail orderDetail) {
        // The %d pattern needs getCargoVolume and getAddVolume to return integral numbers; any
        // other type makes String.format throw IllegalFormatConversionException.
        cargoVolumeInput.setText(String.format("%d", orderDetail.getCargoVolume()));
        addVolumeInput.setText(String.format("%d", orderDetail.getAddVolume()));
        startPortText.setText(orderDetail.getStartPortName());
        startPortId = orderDetail.getStartPortId();
        endPortText.setText(orderDetail.getEndPortName());
        endPortId = orderDetail.getEndPortId();
        // An unknown tax value checks the untaxed button, while isTax below still stores the raw
        // value; for example, 5 checks untaxed and leaves isTax at 5.
        switch (orderDetail.getIsTax()) {
            case 0:
                taxGroup.check(R.id.mRbtn_notax);
                break;
            case 1:
                taxGroup.check(R.id.mRbtn_istax);
                break;
            default:
                taxGroup.check(R.id.mRbtn_notax);
                break;
        }
        fillPriceField(orderDetail.getIsPacketBoat(), orderDetail.getPrice());
        otherInput.setText(orderDetail.getOther());
        // The flags are stored after the radio checks above, so they end with the server's values
        // even if the check listeners changed them during this call.
        isPacketBoat = orderDetail.getIsPacketBoat();
        orderGoodsListId = orderDetail.getOrderGoodsListId();
        isTax = orderDetail.getIsTax();
    }

    private void bindViews() {
        this.findViewById(R.id.mTv_goback).setOnClickListener(new FinishClickListener(this));


        cargoVolumeInput = this.findViewById(R.id.mEt_CargoVolume);
        addVolumeInput = this.findViewById(R.id.mEt_AddVolume);
        startPortText = this.findViewById(R.id.mTv_StartPortName);
        endPortText = this.findViewById(R.id.mTv_EndPortName);
        taxGroup = this.findViewById(R.id.mRg_istax);
        otherInput = this.findViewById(R.id.mEt_Other);
        eachTonTab = this.findViewById(R.id.mCb_eachton);
        packetBoatTab = this.findViewById(R.id.mCb_IsPacketBoat);
        eachTonPriceInput = this.findViewById(R.id.mEt_eachton);
        packetBoatPriceInput = this.findViewById(R.id.mTv_IsPacketBoat);
        submitButton = this.findViewById(R.id.mTv_submit);

        eachTonTab.setOnCheckedChangeListener(new EachTonPriceCheckedListener(this));
        packetBoatTab.setOnCheckedChangeListener(new PacketBoatPriceCheckedListener(this));

        // Both port fields share one listener class; onActivityResult tells them apart by the
        // "ViewId" extra the picker returns.
        startPortText.setOnClickListener(new ModifyPalletSortLaunchClickListener(this));
        endPortText.setOnClickListener(new ModifyPalletSortLaunchClickListener(this));
        taxGroup.setOnCheckedChangeListener(new TaxRadioGroupListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    final void submitChanges() {
        loadingDialog.show("正在提交\u00b7\u00b7\u00b7");
        OrderUpdateInfo orderUpdate = new OrderUpdateInfo();
        orderUpdate.setSign(new SignGenerator().CreatSign(this));
        orderUpdate.setOrderId(this.orderId);
        orderUpdate.setOrderGoodsListId(this.orderGoodsListId);
        // long 转int不安全，需要注意↓↓↓
        orderUpdate.setCargoVolume((int) Converter.toLong(cargoVolumeInput.getText().toString()));
        orderUpdate.setAddVolume((int) Converter.toLong(addVolumeInput.getText().toString()));
        orderUpdate.setStartPortId(startPortId);
        orderUpdate.setEndPortId(endPortId);
        orderUpdate.setIsPacketBoat(isPacketBoat);
        if (this.isPacketBoat == 0) {
            orderUpdate.setPrice(eachTonPriceInput.getText().toString());
        } else {
            orderUpdate.setPrice(packetBoatPriceInput.getText().toString());
        }
        orderUpdate.setOther(otherInput.getText().toString());
        orderUpdate.setIsTax(this.isTax);

        RequestParams params = new RequestParams();
        params.putJsonParams(JSON.toJSONString(orderUpdate));

        MyApplication.helper.jsonPost("https://mobile.service.example/api/api/OrderGoodsListUpdateInfo/Post", params, false, new ModifyPalletSaveCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 with RESULT_OK is handled; the "ViewId" extra names which port field
        // asked, and a missing portId extra yields 0.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            int id = data.getIntExtra("ViewId", 0);
            switch (id) {
                case R.id.mTv_StartPortName:
                    startPortText.setText(data.getStringExtra("portName"));
                    startPortId = data.getIntExtra("portId", 0);
                    break;
                case R.id.mTv_EndPortName:
                    endPortText.setText(data.getStringExtra("portName"));
                    endPortId = data.getIntExtra("portId", 0);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_modify_pallet);

        // -1 is the fallback when the extra is absent.
        this.orderId = this.getIntent().getIntExtra("OrderId", -1);

        // bindViews runs first, so every input and listener exists before loadDetail starts the
        // request and creates loadingDialog.
        bindViews();

        loadDetail();
    }
}
