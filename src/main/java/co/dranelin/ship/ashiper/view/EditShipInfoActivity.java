/*
 * Edits one ship's record. onCreate reads the ship id from the "shipID" extra, binds the views and
 * requests the ship's details; showShipInfo fills the form and only then enables the submit
 * button. The registration port comes back from SortListActivity under request code 5 and the
 * picture from the image picker under code 2. The ship type comes from a ShipTypePopup, whose
 * selected id replaces the loaded one once the popup exists. Submit starts an
 * EditShipPicUploadThread. submitShip checks the name and load fields, builds a ShipInfo with
 * DoType 2 and posts it with SubmitResultCallback.
 */
package co.dranelin.ship.ashiper.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.ImageDisplayBuilder;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.Converter;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.ShipInfo;
import co.dranelin.ship.model.entity.UploadFileResponse;
import co.dranelin.ship.utils.ShipTypePopup;
import co.dranelin.ship.widgets.sortlistview.SortListActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class EditShipInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText shipNameView;
	private ImageView addPicView;
	private EditText loadTonView;
	private TextView regPortView;
	private TextView shipTypeView;
	private TextView makeDateView;
	private EditText callNumberView;
	private EditText lengthView;
	private EditText widthView;
	private EditText deepView;
	private EditText capacityView;
	private EditText loadDraftView;
	private EditText emptyDraftView;
	private EditText hatchNumView;

	private String portName;
	/**
	 * Set from the loaded ship and replaced by a port-picker result; sent as RegPortId on save.
	 */
	private int regPortId;
	/**
	 * Loaded ship type id, used on save only while shipTypePicker is null.
	 */
	private int shipTypeId;

	private ArrayList<String> selectedImages;
	/**
	 * Id from the launching intent, 0 when absent; it is sent both when loading and when saving.
	 */
	private int shipId;
	/**
	 * Null until the ship-type view is tapped; each tap creates a new popup that replaces the
	 * previous one.
	 */
	private ShipTypePopup shipTypePicker;

	/**
	 * Local path of a newly picked picture, empty when none has been chosen.
	 */
	String imagePath = "";

	private void initViews() {

		shipNameView = findViewById(R.id.mEt_shipname);
		addPicView = findViewById(R.id.mTv_add_pic);

		loadTonView = findViewById(R.id.mEt_loadtron);
		regPortView = findViewById(R.id.mTv_regport);
		shipTypeView = findViewById(R.id.mTv_shiptype);
		makeDateView = findViewById(R.id.mTv_creatday);
		callNumberView = findViewById(R.id.mEt_shipcallnumber);
		lengthView = findViewById(R.id.mEt_shiplength);
		widthView = findViewById(R.id.mEt_shipwidth);
		deepView = findViewById(R.id.mEt_shipdeep);
		capacityView = findViewById(R.id.mEt_shipcapacity);
		loadDraftView = findViewById(R.id.mEt_overloaddeep);
		emptyDraftView = findViewById(R.id.mEt_ship_noload_draft);
		hatchNumView = findViewById(R.id.mEt_ship_hatchnum);

		this.addPicView.setOnClickListener(this);
		// The port view gets its listener in showShipInfo, so the port can be changed only after
		// the details have loaded.
		this.shipTypeView.setOnClickListener(this);
	}

	/**
	 * pic is null when no new picture is sent, and Pic1 is then the empty string; otherwise Pic1
	 * is the file name returned by the upload.
	 */
	void submitShip(UploadFileResponse pic) {
		String capacity = String.format("%s", capacityView.getText()
				.toString());
		co.dranelin.ship.model.ShipInfo info = new co.dranelin.ship.model.ShipInfo();
		info.setDoType(2);
		// Checks stop at the first empty required field: a toast is shown, the field is marked
		// selected, and nothing is posted.
		if (shipNameView.getText().toString().isEmpty()) {
			Toast.makeText(this, "船名不能为空，请输入船名", Toast.LENGTH_SHORT).show();
			shipNameView.setSelected(true);
			return;
		} else {
			info.setCnShipName(shipNameView.getText().toString());
		}

		if (loadTonView.getText().toString().isEmpty()) {
			Toast.makeText(this, "请输入载重", Toast.LENGTH_SHORT).show();
			loadTonView.setSelected(true);
			return;
		} else {
			info.setLoadTon(loadTonView.getText().toString());
		}

		info.setPic1(pic == null ? "" : pic.getRetData().getReFileName());
		info.setShipId(shipId);
		info.setMssi(callNumberView.getText().toString());
		// Once the popup has been created, its selectedShipTypeId is used instead of the loaded
		// id.
		info.setShipTypeId(shipTypePicker == null ? shipTypeId
				: shipTypePicker.selectedShipTypeId);
		info.setRegPortId(regPortId);
		info.setLoadTon(loadTonView.getText().toString());
		info.setShipLong(lengthView.getText().toString());
		info.setShipWidth(widthView.getText().toString());
		info.setTypeDeep(deepView.getText().toString());
		// An empty capacity is sent as 0; otherwise the text goes through Converter.toLong and is
		// narrowed to int.
		if (capacity.length() > 0)
			info.setShipCapacity((int) (Converter.toLong(capacity)));
		else
			info.setShipCapacity(0);
		info.setLoadDraft(loadDraftView.getText().toString());
		info.setEmptyDraft(emptyDraftView.getText().toString());
		info.setHatchNum(hatchNumView.getText().toString());
		info.setMakedate(makeDateView.getText().toString());
		// A missing cookie yields an empty MobileLogKey.
		info.setMobileLogKey(PrefsHelper.readString(this, "config", "cookie",
				""));

		RequestParams params = new RequestParams();
		params.putJsonParams(JSON.toJSONString(info));

		MyApplication.helper.jsonPost("https://app-server.example/api/api/AddUpdateShip/AddUpdateShip", params, false,
				new SubmitResultCallback(this));
	}

	/**
	 * Load ton and capacity are formatted with %d, so their getters return integer types. The
	 * other values use %s, which renders a null as the text "null".
	 */
	void showShipInfo(ShipInfo data) {
		shipNameView.setText(data.getCnShipName());
		new ImageDisplayBuilder().view(addPicView).imageUrl(data.getPic1())
				.errorBitmapRes(R.mipmap.ic_launcher)
				.display(MyApplication.imageLoader);

		loadTonView.setText(String.format("%d", data.getLoadTon()));
		regPortView.setText(String.format("%s", data.getRegPortName()));
		regPortView.setOnClickListener(this);
		shipTypeView.setText(String.format("%s", data.getShipTypeName()));
		makeDateView.setText(String.format("%s", data.getMakedate()));
		callNumberView.setText(String.format("%s", data.getMssi()));
		lengthView.setText(String.format("%s", data.getShipLong()));
		widthView.setText(String.format("%s", data.getShipWidth()));
		deepView.setText(String.format("%s", data.getTypeDeep()));
		capacityView.setText(String.format("%d", data.getShipCapacity()));
		loadDraftView.setText(String.format("%s", data.getLoadDraft()));
		emptyDraftView.setText(String.format("%s", data.getEmptyDraft()));
		hatchNumView.setText(String.format("%s", data.getHatchNum()));

		regPortId = data.getRegPortId();
		shipTypeId = data.getShipTypeId();
		// Submit becomes clickable only here, so a save cannot start before the record has been
		// shown.
		findViewById(R.id.mBt_shipinfo_submit).setOnClickListener(this);

	}

	private void loadShipInfo() {
		RequestParams params = new RequestParams();
		// ShipId goes in as a bare JSON number and MobileLogKey as a string.
		params.putJsonParams("{\"ShipId\":"
				+ shipId
				+ ",\"MobileLogKey\":\""
				+ PrefsHelper
						.readString(getBaseContext(), "config", "cookie", "")
				+ "\"}");
		MyApplication.helper.jsonPost("https://app-server.example/api/api/ShipGetInfo/Post", params, false,
				new EditShipInfoLoadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 5: port picker, 2: image picker
		if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
			// ViewId echoes the id that onClick put in the port-picker intent, so the result
			// reaches the field that asked for it; only mTv_regport is handled.
			switch (data.getIntExtra("ViewId", 0)) {
			case R.id.mTv_regport:
				regPortView.setText(data.getStringExtra("portName"));
				portName = data.getStringExtra("portName");
				regPortId = data.getIntExtra("portId", 0);
				break;
			default:
				break;
			}
		}
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			selectedImages = data
					.getStringArrayListExtra("select_result");
			// Each path is shown on the picture view and stored, so imagePath keeps the last one;
			// the picker allows only one.
			for (String item : selectedImages) {
				new ImageDisplayBuilder().view(addPicView).imageUrl(item)
						.errorBitmapRes(R.mipmap.ic_launcher)
						.display(MyApplication.imageLoader);
				imagePath = item;
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTv_goback:
			finish();
			break;
		case R.id.mTv_add_pic:
			Intent intent = new Intent(this, MultiImageSelectorActivity.class);
			intent.putExtra("show_camera", true);
			intent.putExtra("max_select_count", 1);
			intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
			if (selectedImages != null && selectedImages.size() > 0) {
				intent.putStringArrayListExtra("default_list",
						selectedImages);
			}
			startActivityForResult(intent, 2);
			break;
		case R.id.mTv_regport:
			Intent regintent = new Intent(this, SortListActivity.class);
			regintent.putExtra("ViewId", v.getId());
			startActivityForResult(regintent, 5);
			break;
		case R.id.mTv_shiptype:
			shipTypePicker = new ShipTypePopup(this, shipTypeView, 1);
			break;
		case R.id.mBt_shipinfo_submit:

			try {
				// Submission runs on a separate thread started here, and any exception while
				// starting it is printed.
				new EditShipPicUploadThread(EditShipInfoActivity.this).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_editship);

		shipId = getIntent().getIntExtra("shipID", 0);

		findViewById(R.id.mTv_goback).setOnClickListener(this);
		initViews();
		loadShipInfo();
	}

}
