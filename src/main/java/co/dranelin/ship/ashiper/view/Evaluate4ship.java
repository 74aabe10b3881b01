/*
 * Collects a three-part star rating and free-text remarks for one order and posts them. onCreate
 * reads OrderId from the extras, binds the views, enables the three rating bars and attaches a
 * listener to each bar and to the submit button. submitEvaluation shows a hud, computes a sign,
 * adds device and app headers and posts the form fields, with EvaluateResponseCallback receiving
 * the reply.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.DeviceUtils;
import co.dranelin.ship.utils.LoadingHud;
import co.dranelin.ship.utils.SignGenerator;
import co.dranelin.ship.widgets.RatingBarView;

public class Evaluate4ship extends BaseActivity {

	private int orderId;

	/**
	 * The three star levels are read at submit time. This class never assigns them, so they stay 0
	 * unless the rating listeners, which are handed this activity, set them.
	 */
	int starsLevelA;

	int starsLevelB;

	int starsLevelC;

	private EditText remarksView;
	private RatingBarView starsARatingBar;
	private RatingBarView starsBRatingBar;
	private RatingBarView starsCRatingBar;

	private Button submitButton;

	private String sign;

	LoadingHud loadingDialog;

	private void bindListeners() {
		this.starsARatingBar.setmClickable(true);
		this.starsBRatingBar.setmClickable(true);
		this.starsCRatingBar.setmClickable(true);
		this.starsARatingBar
				.setOnRatingListener(new FirstRatingListener(this));
		this.starsBRatingBar
				.setOnRatingListener(new SecondRatingListener(this));
		this.starsCRatingBar
				.setOnRatingListener(new ThirdRatingListener(this));

		this.submitButton.setOnClickListener(new EvaluateClickListener(this));
	}

	/**
	 * The first call creates the hud, and later calls reuse and show it; hud errors are printed so
	 * the post still goes out.
	 */
	final void submitEvaluation() {
		try {
			if (this.loadingDialog == null)
				this.loadingDialog = new LoadingHud(this, "正在提交");
			else
				this.loadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The sign is recomputed on every submit and sent as the Sign field.
		this.sign = new SignGenerator().CreatSign(this);
		RequestParams params = new RequestParams();
		// Each request carries device and app identification headers alongside the form fields.
		params.putHeaders("appkey",
				DeviceUtils.getSign(context, context.getPackageName()));
		params.putHeaders("imei", DeviceUtils.getPhoneIMEI(context));
		params.putHeaders("os", "android");
		params.putHeaders("osversion", DeviceUtils.getSystemVersion());
		params.putHeaders("appversion", DeviceUtils.getAppVersionName(context));

		params.put("Sign", this.sign);
		params.put("OrderId", this.orderId);
		params.put("StarsLevelA", this.starsLevelA);
		params.put("StarsLevelB", this.starsLevelB);
		params.put("StarsLevelC", this.starsLevelC);
		params.put("Remarks", this.remarksView.getText().toString());

		MyApplication.helper.post("https://app-server.example/api/api/OrderEvaluateSubmitInfo/Post", params,
				false, new EvaluateResponseCallback(this));
	}

	private void initViews() {
		this.remarksView = findViewById(R.id.ev_evalute_contancs);
		this.starsARatingBar = findViewById(R.id.rb_A);
		this.starsBRatingBar = findViewById(R.id.rb_B);
		this.starsCRatingBar = findViewById(R.id.rb_C);
		this.submitButton = findViewById(R.id.bt_submit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_evaluate_4ship);
		// OrderId defaults to 0 when the extras lack it.
		this.orderId = getIntent().getExtras().getInt("OrderId", 0);
		findViewById(R.id.mTv_goback).setOnClickListener(
				new BackOnClickListener(this));
		initViews();
		bindListeners();
	}

}
