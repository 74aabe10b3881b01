/*
 * Shows a paged list of evaluations of one cargo owner. onCreate reads GoodsOwnerId from the
 * intent, wires the back button, the EasyRecyclerView and its footers, and then calls onRefresh.
 * onRefresh resets page to 1 and onLoadMore increments it, and both then call loadAppraises.
 * loadAppraises posts Page, PageSize 20, the login cookie and the owner id, with AppraiseCallback
 * as the handler.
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
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.EvaluationListResponse;
import co.dranelin.ship.model.entity.ShipEvaluation;
import co.dranelin.ship.utils.LoadingHud;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class HistoryAppraise4GoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    EvaluationListResponse appraiseSummary;
    List<ShipEvaluation> appraiseList;
    AppraiseAdapter appraiseAdapter;
    EasyRecyclerView recyclerView;
    /**
     * The initial 0 is overwritten with 1 by the onRefresh call at the end of onCreate.
     */
    int page = 0;
    int appraiseCount;
    RelativeLayout noDataLayout;
    LoadingHud loadingDialog;
    Handler handler = new Handler();
    /**
     * Set from the GoodsOwnerId extra, which FindGoodDetailActivity supplies when its evaluation
     * link is tapped.
     */
    private Integer goodsOwnerId;


    /*加载评价数据*/
    private void loadAppraises() {
        RequestParams params = new RequestParams();
        params.put("Page", page);
        params.put("PageSize", 20);
        // The cookie is an empty string when the user is not logged in, and it is still sent in
        // that case.
        params.put("MobileLogKey", PrefsHelper.readString(this.context, "config", "cookie", ""));
        params.put("GoodsOwnerId", this.goodsOwnerId);
        MyApplication.helper.post("https://mobile.cargo.example/api/api/GoodsOwnerHistoryEvaluationByShipInfo/Post", params, false, new AppraiseCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_history_appraise4goods);
        findViewById(R.id.mTv_goback).setOnClickListener(new AppraiseCloseClickListener(this));
        this.noDataLayout = findViewById(R.id.layout_nodata);
        Bundle data = getIntent().getExtras();
        // getInt unboxes to 0 when the extra is missing, so the request then asks for owner 0.
        this.goodsOwnerId = data.getInt("GoodsOwnerId");
        data.getInt("OrderId");
        data.getInt("action");
        data.getString("Sign");
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingHud(this, "正在加载···");
        }
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapterWithProgress(this.appraiseAdapter = new AppraiseAdapter(this));
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        this.appraiseAdapter.setMore(R.layout.view_more, this);
        this.appraiseAdapter.setNoMore(R.layout.view_nomore);
        // Taps on the error footer go to AppraiseLoadMoreClickListener.
        this.appraiseAdapter.setError(R.layout.view_error).setOnClickListener(new AppraiseLoadMoreClickListener(this));
        this.recyclerView.setRefreshListener(this);
        onRefresh();

    }


    @Override
    public void onLoadMore() {
        // Each call asks for the next page, so after a refresh the first load-more requests page 2
        // with PageSize 20.
        this.page += 1;
        loadAppraises();
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        loadAppraises();
    }


}
