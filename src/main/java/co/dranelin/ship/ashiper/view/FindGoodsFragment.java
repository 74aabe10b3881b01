/*
 * Shows a paged list of cargo listings in an EasyRecyclerView. createView wires the header
 * buttons, the adapter and its more, no-more and error footers, then calls onRefresh at once to
 * fetch page 1. The page field drives paging: onRefresh resets it to 1, onLoadMore increments it,
 * and getData4Net posts Page, PageSize and the login cookie with GoodsListCallback as the handler.
 * Row buttons reach onClick because the adapter is given this fragment as its listener. Each
 * button carries its data in view tags: the phone number, the listing id and the favorite flag.
 * The call, favorite and my-favorites actions require the stored login cookie.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.ashiper.adapter.FindGoodsAdapter;
import co.dranelin.ship.base.BaseFragment;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.DeviceUtils;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.FindGoodsInfo;
import co.dranelin.ship.model.GoodsListRequest;
import co.dranelin.ship.utils.LoadingHud;
import co.dranelin.ship.utils.LoginPromptDialog;

import com.alibaba.fastjson.JSON;
import com.github.clans.fab.FloatingActionButton;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class FindGoodsFragment extends BaseFragment implements View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private FloatingActionButton topButton;
    EasyRecyclerView recyclerView;
    List<FindGoodsInfo> goodsList;
    FindGoodsAdapter goodsAdapter;
    int pageCount;
    int page = 1;
    /**
     * Sent with every request, so each page asks for 20 listings.
     */
    private int pageSize = 20;
    Handler handler = new Handler();
    /**
     * Created after the first onRefresh call, so the initial request is sent before this HUD
     * exists.
     */
    LoadingHud loadingDialog;

    @Override
    protected View createView(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so layout params on the root element of
        // fragment_findgoods are not applied.
        View view = inflater.inflate(R.layout.fragment_findgoods, null);
        view.findViewById(R.id.mTv_index_findgoods_search).setOnClickListener(this);
        view.findViewById(R.id.mTv_index_msg).setOnClickListener(this);
        view.findViewById(R.id.mTv_myFav).setOnClickListener(this);
        topButton = view.findViewById(R.id.top);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives this fragment as a click listener, which is how row views such as
        // mIv_start_call and mIv_findgoods_collect reach onClick.
        recyclerView.setAdapterWithProgress(goodsAdapter = new FindGoodsAdapter(getContext(), this));
        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        goodsAdapter.setMore(R.layout.view_more, this);
        goodsAdapter.setNoMore(R.layout.view_nomore);

        goodsAdapter.setError(R.layout.view_error)
                .setOnClickListener(new RetryLoadMoreListener(this));

        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));
        topButton.setOnClickListener(new ScrollTopRefreshListener(this));
        recyclerView.setRefreshListener(this);
        // Starts loading page 1 as soon as the view is built.
        onRefresh();
        if (loadingDialog == null) {
            loadingDialog = new LoadingHud(getContext(), "正在加载···");
        }
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 从网络获取数据
     */
    public void getData4Net() {
        // Reads page when called, so callers set it first. After one refresh and two load-mores,
        // the request asks for Page 3 with PageSize 20.
        RequestParams requestParams = new RequestParams();
        requestParams.put("Page", page);
        requestParams.put("PageSize", pageSize);
        requestParams.put("MobileLogKey", PrefsHelper.readString(getContext(), "config", "cookie", ""));
        MyApplication.helper.post("https://mobile.cargo.example/api/api/GoodsList/GetGoodsList", requestParams, false, new GoodsListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTv_index_findgoods_search:
                startActivity(new Intent(context, SearchGoodsActivity.class));
                break;
            case R.id.mIv_start_call:
                try {
                    if (PrefsHelper.readString(getContext(), "config", "cookie", "").isEmpty()) {
                        new LoginPromptDialog(getContext());
                    } else {
                        // The callnumber tag must be a String. A non-String tag throws
                        // ClassCastException and a null tag throws NullPointerException, and the
                        // catch below only prints either one.
                        if (!((String) v.getTag(R.id.callnumber)).isEmpty()) {
                            DeviceUtils.dialPhoneNumber(getContext(), v.getTag(R.id.callnumber).toString());
                        } else {
                            Toast.makeText(getContext(), "该货盘暂无联系方式", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                break;
            case R.id.mIv_findgoods_collect:
                if (PrefsHelper.readString(getContext(), "config", "cookie", "").isEmpty()) {
                    new LoginPromptDialog(getContext());
                } else {
                    // Takes hashCode of the id tag. For an Integer tag this equals the value
                    // itself, so 42 gives 42. A null tag throws NullPointerException here, outside
                    // any try.
                    int goodsId = v.getTag(R.id.goodsCID).hashCode();
                    // The favorite flag tag must be an Integer. A value of 0 sends the favorite
                    // request and anything else shows the already-favorited toast.
                    int isCollection = ((Integer) v.getTag(R.id.goodsIsCollection)).intValue();
                    if (isCollection == 0) {//如果货盘没有收藏
                        GoodsListRequest collection = new GoodsListRequest();
                        collection.setMobileLogKey(PrefsHelper.readString(getContext(), "config", "cookie", ""));
                        collection.setGoodsListId(goodsId);
                        RequestParams requestParams = new RequestParams();
                        requestParams.putJsonParams(JSON.toJSONString(collection));
                        // FavoriteCallback receives this fragment, the clicked view and the
                        // computed id.
                        MyApplication.helper.jsonPost("https://mobile.cargo.example/api/api/GoodsListCollectionInfo/Post", requestParams, false, new FavoriteCallback(this, v, goodsId));
                    } else {//如果已经被收藏
                        Toast.makeText(getContext(), "该货盘已经收藏过", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // The message entry has a listener but no action.
            case R.id.mTv_index_msg:

                break;
            case R.id.mTv_myFav:
                if (PrefsHelper.readString(getContext(), "config", "cookie", "").isEmpty()) {
                    new LoginPromptDialog(getContext());
                } else {
                    startActivity(new Intent(getContext(), MyFavoriteActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // No upper limit is checked here; this simply asks for the next page number.
        page += 1;
        getData4Net();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData4Net();
    }


}
