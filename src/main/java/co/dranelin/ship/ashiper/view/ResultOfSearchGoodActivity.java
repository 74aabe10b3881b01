/*
 * Shows paged results of a cargo search and lets the user call or bookmark an entry. onCreate
 * wires up the list and then calls onRefresh, which sets page to 1. onLoadMore increments page.
 * Both then call loadData, which builds a FindGoodsRequest from the intent extras put by
 * SearchGoodsActivity and passes its JSON to getData4Net. The response callback reads the shared
 * page field to decide whether to replace the list (page 1) or append to it. onClick serves the
 * toolbar buttons and also the call and bookmark button ids mIv_start_call and
 * mIv_findgoods_collect.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.ashiper.adapter.FindGoodsAdapter;
import co.dranelin.ship.image.http.DataResponseHandler;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.Converter;
import co.dranelin.ship.image.storage.DeviceUtils;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.model.entity.FindGoodsInfo;
import co.dranelin.ship.model.GoodsListRequest;
import co.dranelin.ship.model.FindGoodsRequest;
import co.dranelin.ship.model.response.BaseResponse;
import co.dranelin.ship.model.response.GoodsListOfShipResponse;
import co.dranelin.ship.utils.LoadingHud;
import co.dranelin.ship.utils.LoginPromptDialog;

import com.alibaba.fastjson.JSON;
import com.github.clans.fab.FloatingActionButton;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 搜索货源
 * 
 */
public class ResultOfSearchGoodActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,
		RecyclerArrayAdapter.OnLoadMoreListener {

	FindGoodsAdapter adapter;
	
	EasyRecyclerView recyclerView;
	
	/**
	 * Current 1-based page. onRefresh resets it to 1 and onLoadMore increments it. It is read both
	 * when the request is built and when the response arrives.
	 */
	int index;
	
	int page;
	
	private FloatingActionButton backToTopButton;
	
	LoadingHud loadingDialog;
	
	List<FindGoodsInfo> goods;
	
	private RequestParams request;
	
	Handler handler = new Handler();
	
	/**
	 * Shows the result container, hides the no-data view, and posts the JSON body. The response
	 * callback decides what the list shows.
	 */
	public void getData4Net(String postData) {
		findViewById(R.id.mRl_result_list).setVisibility(View.VISIBLE);
		findViewById(R.id.mTv_noData).setVisibility(View.GONE);
		request = new RequestParams();
		request.putJsonParams(postData);
		MyApplication.helper
				.jsonPost(
						"https://mobile.freight.example/api/api/GoodsList/GetGoodsList",
						request, false, new DataResponseHandler<GoodsListOfShipResponse>(
								this) {
							@Override
							protected void onSuccess(
									GoodsListOfShipResponse data, int code, String msg) {
								// Code 0 means the query was accepted. Any other code stops the
								// more footer and shows the error view.
								if (data.Code == 0) {
									// 有记录
									List<FindGoodsInfo> goods = data.Data;
									if (goods != null) {// 有记录
										// Later pages append. Page 1 clears the list first, so a
										// pull-to-refresh replaces the old rows instead of
										// duplicating them.
										if (page > 1) {
											adapter
													.addAll(goods);
										} else {// 第一页
											adapter.clear();
											adapter
													.addAll(goods);
											adapter.notifyDataSetChanged();
										}
									} else {
										// A null Data list ends paging and switches the list to
										// its empty view.
										adapter.stopMore();
										recyclerView.showEmpty();// 显示空
									}
								} else {
									adapter.stopMore();
									recyclerView.showError();// 显示加载错误
								}
							}
							
							@Override
							protected void onCodeError(GoodsListOfShipResponse data) {
								recyclerView.showError();// 显示加载错误
							}

							@Override
							protected void onFailed(Throwable error, String content) {
								recyclerView.showError();// 显示加载错误
							}
							
							// Once the request is done, this stops the swipe spinner and dismisses
							// the loading HUD.
							protected void onFinish() {
								recyclerView.setRefreshing(false);
								loadingDialog.dismissMSV();
							};
						});

	}

	/**
	 * Fills the query from three sources: the login key from the config preferences, the ports,
	 * tonnage and dates from the extras, and the current page with a fixed page size of 15.
	 */
	private void loadData() {
		FindGoodsRequest request = new FindGoodsRequest();
		request.setMobileLogKey(PrefsHelper.readString(getApplicationContext(), "config", "cookie"));
		request.setStartPortName(getIntent().getStringExtra("LoadPortName"));
		request.setEndPortName(getIntent().getStringExtra("UnloadPortName"));
		request.setUpperTon(getIntent().getStringExtra("UpperTon"));
		request.setLowerTon(getIntent().getStringExtra("LowerTon"));
		request.setBeginDate(getIntent().getStringExtra("BeginDate"));
		request.setEndDate(getIntent().getStringExtra("EndDate"));
		request.setPage(page);
		request.setPageSize(15);
		getData4Net(JSON.toJSONString(request)); 
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top:// 返回头部
			recyclerView.setRefreshing(false);
			recyclerView.scrollToPosition(0);
			break;
		case R.id.mTv_goback:
			finish();
			break;
		case R.id.mTv_noData:
			onRefresh();
			break;
		// Dialing needs a stored login key; without one a login prompt is shown instead. The
		// number comes from the callnumber tag on the tapped view, and an empty number produces a
		// toast.
		case R.id.mIv_start_call://拨打电话
			try {
				if(PrefsHelper.readString(getApplicationContext(), "config", "cookie", "").isEmpty()){
					new LoginPromptDialog(this);
				}else {
					if(!((String)v.getTag(R.id.callnumber)).isEmpty()){
						DeviceUtils.dialPhoneNumber(this, v.getTag(R.id.callnumber).toString());
					}else {
						Toast.makeText(this, "该货盘暂无联系方式", Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
                // Any exception raised while reading the tag or dialing is only printed, so the
                // tap has no visible effect.
                e.printStackTrace();
			}
			
			break;
		case R.id.mIv_findgoods_collect://收藏
			v.getTag(R.id.goodsCID);
			if(PrefsHelper.readString(this, "config", "cookie", "").isEmpty()){
				new LoginPromptDialog(this);
			}else {
				// The goodsCID tag is read through toString, so any tag type reaches
				// Converter.toLong. The result is narrowed to int for the request.
				int goodsId=(int)Converter.toLong(v.getTag(R.id.goodsCID).toString());
				// A goodsIsCollection tag of 0 marks an entry that is not yet bookmarked, and only
				// then is the bookmark posted. Any other value shows a toast against repeating it.
				if((Integer)v.getTag(R.id.goodsIsCollection)==0){//未收藏
					GoodsListRequest request = new GoodsListRequest();
					request.setMobileLogKey(PrefsHelper.readString(this, "config", "cookie", ""));
					request.setGoodsListId(goodsId);
					RequestParams params = new RequestParams();
					params.putJsonParams(JSON.toJSONString(request));
					MyApplication.helper.jsonPost("https://mobile.freight.example/api/api/GoodsListCollectionInfo/Post", params, false, new DataResponseHandler<BaseResponse>(this){
						@Override
						protected void onSuccess(BaseResponse data, int code, String msg) {
							if (data.Code == 0)//说明收藏成功
							{
								((ImageView)v).setImageResource(R.drawable.collect_press);
								// Swapping the icon and setting the tag to 1 sends a second tap on
								// the same view to the already-bookmarked branch, with no new
								// request.
								v.setTag(R.id.goodsIsCollection, 1);
								Toast.makeText(ResultOfSearchGoodActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
							}
						}
					});
				}else {//已收藏
					Toast.makeText(this, "已收藏，请勿重复操作", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_result_of_search);

		if (this.loadingDialog == null) {
			this.loadingDialog = new LoadingHud(this, "正在加载···");
		}
		
		// 返回指定之前界面
		findViewById(R.id.mTv_goback).setOnClickListener(this);
		backToTopButton = findViewById(R.id.top);

		recyclerView = findViewById(R.id.recyclerView);

		// 设置 layout manager
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// setAdapterWithProgress shows a progress view until data arrive. setMore registers this
		// activity so onLoadMore runs when the footer is reached.
		adapter = new FindGoodsAdapter(this, this);
		recyclerView.setAdapterWithProgress(adapter);
		adapter.setMore(R.layout.view_more, this);
		adapter.setNoMore(R.layout.view_nomore);
		// Tapping the error footer calls resumeMore to re-enable loading more.
		adapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.resumeMore();
			}
		});
		// Opens the detail screen for the tapped row, passing its GoodsListId and GoodsOwnerId.
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				Intent intent =new Intent(ResultOfSearchGoodActivity.this,FindGoodDetailActivity.class);
				intent.putExtra("GoodsListId", adapter.getItem(position).getGoodsListId());
				intent.putExtra("GoodsOwnerId", adapter.getItem(position).getGoodsOwnerId());
				startActivity(intent);
			}
		});
		backToTopButton.setOnClickListener(this);
		recyclerView.setRefreshListener(this);
		findViewById(R.id.mTv_noData).setOnClickListener(this);
		// The first load goes through onRefresh so that page starts at 1.
		onRefresh();

	}
	
	@Override
	public void onLoadMore() {
		// page is advanced before loadData so the request asks for the next page. onSuccess then
		// appends because page is above 1.
		page++;
		loadData();
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadData();
	}

}
