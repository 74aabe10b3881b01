/*
 * Uses the same evaluation list as HistoryAppraise4GoodsActivity, but keyed by an order rather
 * than an owner. onCreate reads OrderId and Sign from the intent, wires the back button, the
 * recycler and its footers, and calls onRefresh. loadAppraises posts Page, PageSize 20, OrderId
 * and Sign, with OrderAppraiseCallback as the handler, and sends no login cookie. page is reset to
 * 1 on refresh and incremented on each load-more.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.ashiper.adapter.AppraiseAdapter;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.model.entity.EvaluationListResponse;
import co.dranelin.ship.model.entity.ShipEvaluation;
import co.dranelin.ship.utils.LoadingHud;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class HistoryAppraise4GoodsActivity4Order extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    EvaluationListResponse appraiseSummary;
    List<ShipEvaluation> appraiseList;
    AppraiseAdapter appraiseAdapter;
    EasyRecyclerView recyclerView;
    /**
     * Sign string from the intent, sent unchanged with every page request. Bundle.getString gives
     * null when the extra is absent.
     */
    private String sign;
    int page = 1;
    RelativeLayout noDataLayout;
    LoadingHud loadingDialog;
    Handler handler = new Handler();
    /**
     * Order id from the OrderId extra; it is 0 when the extra is missing.
     */
    private int orderId;
    int appraiseCount;


    private void loadAppraises() {
        RequestParams params = new RequestParams();
        params.put("Page", page);
        params.put("PageSize", 20);
        params.put("OrderId", orderId);
        params.put("Sign", sign);
        MyApplication.helper.post("https://mobile.cargo.example/api/api/OrderHistoryEvaluationByShipInfo/Post", params, false, new OrderAppraiseCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        // Reuses the layout of the owner-based screen, so the same view ids are found below.
        setContentView(R.layout.activity_history_appraise4goods);
        findViewById(R.id.mTv_goback).setOnClickListener(new OrderCloseClickListener(this));
        noDataLayout = findViewById(R.id.layout_nodata);
        Bundle data = getIntent().getExtras();
        this.orderId = data.getInt("OrderId");
        data.getInt("action");
        this.sign = data.getString("Sign");
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingHud(this, "正在加载···");
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(appraiseAdapter = new AppraiseAdapter(this));
        appraiseAdapter.setMore(R.layout.view_more, this);
        appraiseAdapter.setNoMore(R.layout.view_nomore);

        // Taps on the error footer go to OrderLoadMoreClickListener.
        appraiseAdapter.setError(R.layout.view_error).setOnClickListener(new OrderLoadMoreClickListener(this));
        recyclerView.setRefreshListener(this);
        // Sends the first request, for page 1.
        this.onRefresh();

    }


    @Override
    public void onLoadMore() {
        // Continues from the last page requested, so after a refresh the first load-more asks for
        // page 2.
        page += 1;
        loadAppraises();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadAppraises();
    }


}
