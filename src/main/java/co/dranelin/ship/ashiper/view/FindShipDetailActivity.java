/*
 * Shows the details of one ship listing. onCreate reads ShipListId from the intent extras and
 * posts a detail request carrying that id and the stored login cookie, with ShipDetailCallback as
 * the handler. It then caches the text, image and rating views and wires the close icon. The
 * request is sent before initViews assigns the view fields.
 */
package co.dranelin.ship.ashiper.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.widgets.RatingBarView;

/**
 * Extends plain Activity rather than BaseActivity, but still registers itself with MyApplication
 * in onCreate.
 */
public class FindShipDetailActivity extends Activity {
    TextView editDateView;
    TextView shipNameView;
    TextView loadDateView;
    TextView emptyPortView;
    TextView loadTonView;
    TextView shipLongView;
    TextView shipTypeView;
    TextView shipWidthView;
    TextView certView;
    TextView draftView;
    RatingBarView ratingBar;
    private ImageView ownerImage;
    private TextView evaluationView;
    private ImageView deleteView;
    /**
     * Listing id from the intent; it is 0 when the ShipListId extra is missing, because
     * Bundle.getInt defaults to 0.
     */
    private int shipListId;

    private void loadShipDetail() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("ShipListId", shipListId);
        // The login key is the cookie stored under config/cookie, which is an empty string when
        // the user is not logged in.
        requestParams.put("MobileLogKey", PrefsHelper.readString(getApplicationContext(), "config", "cookie", ""));
        MyApplication.helper.post("https://mobile.cargo.example/api/api/ShipListDetailInfo/Post", requestParams, false, new ShipDetailCallback(this));
    }

    private void initViews() {
        ownerImage = findViewById(R.id.mIv_goods_owner);
        editDateView = findViewById(R.id.tv_ship_editdate);
        shipNameView = findViewById(R.id.tv_ship_shipname);
        evaluationView = findViewById(R.id.mTv_look_evaluation);
        loadDateView = findViewById(R.id.tv_ship_loaddate);
        emptyPortView = findViewById(R.id.tv_ship_emptyport);
        loadTonView = findViewById(R.id.tv_ship_loadton);
        shipLongView = findViewById(R.id.tv_ship_shiplong);
        shipTypeView = findViewById(R.id.tv_ship_shiptype);
        shipWidthView = findViewById(R.id.tv_ship_shipwidth);
        certView = findViewById(R.id.tv_ship_iscert);
        draftView = findViewById(R.id.tv_ship_shipdraft);
        deleteView = findViewById(R.id.tv_ship_delete);
        ratingBar = findViewById(R.id.ratingbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_findship_details);
        shipListId = getIntent().getExtras().getInt("ShipListId");
        loadShipDetail();
        initViews();
        // Set after initViews so that deleteView has been assigned.
        deleteView.setOnClickListener(new DetailCloseClickListener(this));
    }
}
