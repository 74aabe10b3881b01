/*
 * Shows a paged list of favorites in one of two modes, chosen by the "doWhat" intent extra: mode 1
 * lists goods received for one ship schedule, and mode 0 lists the user's saved goods listings,
 * which can be checked and deleted together. onCreate shows a progress HUD and calls initFavorite,
 * which builds the adapter for the mode, wires refresh and load-more, and runs the first
 * onRefresh. onRefresh and onLoadMore move the shared page counter, and loadGoodsList sends a JSON
 * POST for that page to the mode's endpoint. Check-box clicks in onClick keep two parallel id
 * lists that deleteFavorites reads.
 */
package co.dranelin.ship.ashiper.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.ashiper.adapter.FavGoodsAdapter;
import co.dranelin.ship.ashiper.adapter.FindGoodsFavAdapter;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.CargoListing;
import co.dranelin.ship.model.entity.FavGoods;
import co.dranelin.ship.model.PageRequest;
import co.dranelin.ship.model.ShipListRequest;

import com.alibaba.fastjson.JSON;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.github.clans.fab.FloatingActionButton;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener {

    Handler handler = new Handler();
    /**
     * 1 means received goods for a ship schedule and any other value means saved listings; it is
     * set once in initFavorite and read by loadGoodsList and onClick.
     */
    private int mode;
    private FloatingActionButton fab;//float button
    EasyRecyclerView recyclerView;
    FindGoodsFavAdapter adapter;
    FavGoodsAdapter goodsAdapter;
    int index;
    /**
     * Page numbers start at 1; onRefresh resets the page to 1 and onLoadMore increments it before
     * each request.
     */
    int page = 1;
    /**
     * Kept parallel with selectedFindIds: onClick adds to and removes from both lists together, so
     * position i in each list belongs to the same checked row.
     */
    private ArrayList<Integer> selectedGoodsIds;//商品收藏
    private ArrayList<Integer> selectedFindIds;//找货 收藏
    List<FavGoods> goodsList;
    List<CargoListing> collectionList;//待删除收藏

    /**
     * Used only in mode 1, where the back text is relabelled and a confirm button is shown and
     * given a NoOpClickListener.
     */
    private void initHeader() {
        TextView backText = findViewById(R.id.mTv_goback);
        backText.setText("收到的货盘");
        findViewById(R.id.mTv_goback).setOnClickListener(this);
        Button sure = findViewById(R.id.mBt_ok_submit);
        sure.setVisibility(View.VISIBLE);
        sure.setOnClickListener(new NoOpClickListener(this));
    }

    /**
     * 收藏列表
     */
    private void initFavorite() {
        findViewById(R.id.mIv_del_fav).setOnClickListener(this);//删除收藏
        fab = findViewById(R.id.top);//float button
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Comparing from the literal side also covers a missing extra: "showGoods" gives mode 1,
        // and null or any other value gives mode 0.
        if ("showGoods".equals(getIntent().getStringExtra("doWhat"))) {
            initHeader();
            mode = 1;
            goodsAdapter = new FavGoodsAdapter(this, this);
            recyclerView.setAdapterWithProgress(goodsAdapter);
            goodsAdapter.setMore(R.layout.view_more, this);
            goodsAdapter.setNoMore(R.layout.view_nomore);
            // In mode 1, tapping the error view is handled by FavoriteLoadMoreClickListener, while
            // mode 0 uses FavoriteRetryClickListener.
            goodsAdapter.setError(R.layout.view_error).setOnClickListener(new FavoriteLoadMoreClickListener(this));
            goodsAdapter.setOnItemClickListener(new FavoriteGoodsItemClickListener(this));
        } else {
            mode = 0;
            findViewById(R.id.mTv_goback).setOnClickListener(this);
            adapter = new FindGoodsFavAdapter(this, this);
            recyclerView.setAdapterWithProgress(adapter);
            adapter.setMore(R.layout.view_more, this);
            adapter.setNoMore(R.layout.view_nomore);
            adapter.setError(R.layout.view_error).setOnClickListener(new FavoriteRetryClickListener(this));
            adapter.setOnItemClickListener(new FavoriteGoodsDetailClickListener(this));
        }
        fab.setOnClickListener(new FavoriteRefreshClickListener(this));
        recyclerView.setRefreshListener(this);
        // Runs the first load and creates both selection lists, so it has to come after an adapter
        // and the refresh listener are in place.
        onRefresh();
    }

    /**
     * 按模式加载列表
     */
    private void loadGoodsList() {
        // Any mode other than 1 falls to the saved-listings request.
        if (mode != 1) {
            loadCollectionList();
        } else {
            loadMyGoods();
        }
    }

    /**
     * Mode 1 船期收到的货盘列表
     */
    private void loadMyGoods() {
        ShipListRequest findGoodsRequest = new ShipListRequest();
        // The login key is the "cookie" entry of the "config" preferences, or an empty string if
        // it was never stored.
        findGoodsRequest.setMobileLogKey(PrefsHelper.readString(getApplicationContext(), "config", "cookie", ""));//登录标识
        findGoodsRequest.setPage(page);//当前页数
        // Both loaders ask for 17 records per page.
        findGoodsRequest.setPageSize(17);//每页记录数
        // The ship schedule id comes from the "shipID" extra and defaults to 0 if the extra is
        // absent.
        findGoodsRequest.setShipListId(getIntent().getIntExtra("shipID", 0));//船期ID
        RequestParams params = new RequestParams();
        params.putJsonParams(JSON.toJSONString(findGoodsRequest));
        MyApplication.helper.jsonPost("https://mobile.shipapp.example/api/api/MyGoodsListInfo/Post", params, false, new FavoriteListLoadCallback(this));
    }

    /**
     * Mode 0 找货收藏列表
     */
    private void loadCollectionList() {
        PageRequest getCollectionList = new PageRequest();
        getCollectionList.setMobileLogKey(PrefsHelper.readString(getApplicationContext(), "config", "cookie", ""));//登录标识
        getCollectionList.setPage(page);//当前页数:
        getCollectionList.setPageSize(17);//每页记录数
        RequestParams params = new RequestParams();
        params.putJsonParams(JSON.toJSONString(getCollectionList));
        MyApplication.helper.jsonPost("https://mobile.shipapp.example/api/api/MyGoodsListCollectionInfo/Post", params, false, new FavoriteGoodsLoadCallback(this));
    }

    /**
     * Joins the checked ids into a comma list, resets the cached favorite flag of each paired
     * listing id, and posts the list for deletion. A null or empty selection only shows an info
     * HUD.
     */
    private void deleteFavorites() {
        if (selectedGoodsIds != null) {
            if (selectedGoodsIds.size() > 0) {//已选中收藏
                String CId = "";
                for (int i = 0; i < selectedGoodsIds.size(); i++) {
                    // Only the last id gets no trailing comma, so [12, 7, 30] becomes "12,7,30".
                    if (i == selectedGoodsIds.size() - 1) {
                        CId += String.valueOf(selectedGoodsIds.get(i));
                    } else {
                        CId += String.valueOf(selectedGoodsIds.get(i)) + ",";
                    }
                    // Reads selectedFindIds at the same index i, which depends on both lists
                    // having equal length. It writes 0 under that id in the preferences file named
                    // by R.string.addFav.
                    PrefsHelper.write(getApplicationContext(), getResources().getString(R.string.addFav), "" + String.valueOf(selectedFindIds.get(i)), 0);//删除收藏缓存标识
                }
                // The body is built by string concatenation, with CId holding the joined ids and
                // MobileLogKey holding the login key.
                String params = "{\"CId\":\"" + CId + "\",\"MobileLogKey\":\"" + PrefsHelper.readString(getApplicationContext(), "config", "cookie", "") + "\"}";
                RequestParams params2 = new RequestParams();
                params2.putJsonParams(params);
                MyApplication.helper.jsonPost("https://mobile.shipapp.example/api/api/GoodsListCollectionDeleteInfo/Post", params2, false, new FavoriteDeleteCallback(this));
            } else {
                showSVProgressDialog(this).showInfoWithStatus("无可删除的收藏", SVProgressHUD.SVProgressHUDMaskType.Black);
            }
        } else {
            showSVProgressDialog(this).showInfoWithStatus("无可删除的收藏", SVProgressHUD.SVProgressHUDMaskType.Black);
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTv_goback:
                finish();
                break;
            case R.id.mIv_del_fav://删除收藏
                // Deleting works only in mode 0; in mode 1 the click is routed to the empty
                // doNothing.
                if (mode != 1) {
                    deleteFavorites();
                } else {
                    doNothing();
                }
                break;
            case R.id.mIv_check://选中/取消收藏
                // The view must carry a Boolean tag under favIsSelect, which the cast unboxes;
                // true means the row is checked at present.
                if (!((boolean) v.getTag(R.id.favIsSelect))) {//选中
                    v.setTag(R.id.favIsSelect, true);
                    ((ImageView) v).setImageResource(R.mipmap.ic_checked);
                    // Stores the hashCode of each tag object, which for an Integer tag equals its
                    // value.
                    selectedGoodsIds.add(Integer.valueOf(v.getTag(R.id.goodsCID).hashCode()));//如果选中了收藏
                    selectedFindIds.add(Integer.valueOf(v.getTag(R.id.findGoodsListID).hashCode()));//如果选中了收藏
                } else {//取消
                    v.setTag(R.id.favIsSelect, false);
                    ((ImageView) v).setImageResource(R.mipmap.ic_check_nol);
                    // indexOf returns a position, so remove(int) removes by position rather than
                    // by value, in each list separately.
                    selectedGoodsIds.remove(selectedGoodsIds.indexOf(Integer.valueOf(v.getTag(R.id.goodsCID).hashCode())));//如果取消了收藏
                    selectedFindIds.remove(selectedFindIds.indexOf(Integer.valueOf(v.getTag(R.id.findGoodsListID).hashCode())));//如果取消了收藏
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_my_favorite);
        // The HUD is shown before initFavorite starts the first request.
        showSVProgressDialog(this).showWithStatus("加载数据...");
        initFavorite();//初始化主界面
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGoodsList();
        // Replacing the lists drops every check made before the refresh.
        selectedGoodsIds = new ArrayList<Integer>();
        selectedFindIds = new ArrayList<Integer>();
    }

    @Override
    public void onLoadMore() {
        // After a refresh the page is 1, so the first load-more asks for page 2.
        page++;
        loadGoodsList();
    }

    private void doNothing() {
    }
 }
