/*
 * Shows a paged list of ships. onCreate builds the EasyRecyclerView with more, no-more and error
 * footers plus item, retry and scroll-top listeners, then calls onRefresh, which sets page to 1
 * and posts a request. onLoadMore increments page and posts again. loadShips sends Page and a
 * fixed PageSize of 20 with ShipListCallback as the handler, and unlike the goods list it sends no
 * login key. The search and finish buttons are handled in onClick.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.ashiper.adapter.FindShipAdapter;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.model.entity.BoxedPageResponse;
import co.dranelin.ship.model.entity.FindShipInfo;
import co.dranelin.ship.utils.LoadingHud;

import com.github.clans.fab.FloatingActionButton;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class FindShipActivity extends BaseActivity implements View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public List<FindShipInfo> shipList;
    public BoxedPageResponse shipPage;
    EasyRecyclerView recyclerView;
    private FloatingActionButton topButton;
    FindShipAdapter shipAdapter;
    int pageCount;
    LoadingHud loadingDialog;
    Handler handler = new Handler();
    /**
     * Starts at 0, but onCreate calls onRefresh, which sets it to 1 before the first request, so
     * the page numbers sent start at 1.
     */
    int page = 0;

    private void loadShips() {
        RequestParams params = new RequestParams();
        params.put("Page", page);
        params.put("PageSize", 20);
        MyApplication.helper.post("https://mobile.cargo.example/api/api/ShipList/GetShipList", params, false, new ShipListCallback(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_findship_search:
                navigateTo(SearchShipActivity.class);
                break;
            case R.id.tv_findship_finish:
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_findship);
        // The null check means the HUD is built once per activity instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingHud(this, "正在加载···");
        }
        findViewById(R.id.tv_findship_search).setOnClickListener(this);
        findViewById(R.id.tv_findship_finish).setOnClickListener(this);
        topButton = findViewById(R.id.top);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(shipAdapter = new FindShipAdapter(this));
        shipAdapter.setMore(R.layout.view_more, this);
        shipAdapter.setNoMore(R.layout.view_nomore);
        shipAdapter.setOnItemClickListener(new ShipItemClickListener(this));
        // Taps on the error footer go to LoadMoreClickListener.
        shipAdapter.setError(R.layout.view_error).setOnClickListener(new LoadMoreClickListener(this));
        topButton.setOnClickListener(new RefreshClickListener(this));
        recyclerView.setRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Continues from the last page requested, so after a refresh (page 1) the first load-more
        // asks for page 2.
        page++;
        loadShips();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadShips();
    }
}
