/*
 * Shows the full deal ranking in an EasyRecyclerView backed by IndexAdapter, with pull-to-refresh,
 * a load-more footer, a retry view on error and a button that scrolls back to the top. onCreate
 * shows a progress dialog, wires these up and calls onRefresh. onRefresh resets pageNumber to 1
 * and posts the list request, whose result LonghuListCallback handles. onLoadMore sends no
 * request; it only calls stopMore on the adapter.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.ashiper.adapter.IndexAdapter;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.model.entity.TradingOrder;

import com.github.clans.fab.FloatingActionButton;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 龙虎榜 Top
 */
public class LonghuTopActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    private FloatingActionButton topButton;

    EasyRecyclerView recyclerView;
    IndexAdapter orderAdapter;

    List<TradingOrder> orderList;

    Handler handler = new Handler();

    int pageNumber = 0;
    private int pageSize = 100;

    private void loadOrders() {
        RequestParams params = new RequestParams();
        // Page and PageSize are fixed at 1 and 20 here.
        params.put("Page", 1);
        params.put("PageSize", 20);

        MyApplication.helper.post("https://mobile.service.example/api/api/OrderDealListInfo/Post", params, false, new LonghuListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTv_goback:
                this.finish();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_longhutop);

        // SVProgress 初始化
        showSVProgressDialog(this).showWithStatus("加载数据...");

        this.findViewById(R.id.mTv_goback).setOnClickListener(this);
        this.topButton = this.findViewById(R.id.top);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Assigns orderAdapter inline; it must be set before the setMore, setNoMore and setError
        // calls below use it.
        this.recyclerView.setAdapterWithProgress(this.orderAdapter = new IndexAdapter(this));
        this.orderAdapter.setMore(R.layout.view_more, this);
        this.orderAdapter.setNoMore(R.layout.view_nomore);
        // setError returns the inflated error view, and a tap on it goes to
        // LonghuLoadMoreClickListener.
        this.orderAdapter.setError(R.layout.view_error).setOnClickListener(new LonghuLoadMoreClickListener(this));
        this.topButton.setOnClickListener(new LonghuScrollTopClickListener(this));
        // A pull gesture on the list calls this activity's onRefresh, the same path onCreate uses
        // for the first load.
        this.recyclerView.setRefreshListener(this);
        // 调用onRefresh()获取数据
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        this.orderAdapter.stopMore();
    }

}
