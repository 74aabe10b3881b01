/*
 * Shows paged results of a vessel search. It follows the same refresh and load-more cycle as the
 * cargo results screen, without call or bookmark actions. onRefresh sets page to 1 and onLoadMore
 * increments it. Both call loadData, which packs the extras put by SearchShipActivity into a
 * FindShipRequest and passes its JSON to getData4Net. The response callback uses the shared page
 * field to replace the list on page 1 and to append on later pages.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseActivity;
import co.dranelin.ship.ashiper.adapter.FindShipAdapter;
import co.dranelin.ship.image.http.DataResponseHandler;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.model.entity.FindShipInfo;
import co.dranelin.ship.model.FindShipRequest;
import co.dranelin.ship.model.response.FindShipResponse;
import co.dranelin.ship.utils.LoadingHud;

import com.alibaba.fastjson.JSON;
import com.github.clans.fab.FloatingActionButton;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 搜索船源
 * 
 */
public class ResultOfSearchShipActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,
		RecyclerArrayAdapter.OnLoadMoreListener {

	FindShipAdapter adapter;
	
	EasyRecyclerView recyclerView;
	
	int index;
	
	/**
	 * Current 1-based page. It is written by onRefresh and onLoadMore and read when the request is
	 * built and again when the response arrives.
	 */
	int page;
	
	private FloatingActionButton backToTopButton;
	
	LoadingHud loadingDialog;
	
	List<FindShipInfo> ships;
	
	private RequestParams request;
	
	Handler handler = new Handler();
	
	/**
	 * Makes the result container visible, hides the no-data view, and posts the JSON query.
	 */
	public void getData4Net(String postData) {
		findViewById(R.id.mRl_result_list).setVisibility(View.VISIBLE);
		findViewById(R.id.mTv_noData).setVisibility(View.GONE);
		request = new RequestParams();
		request.putJsonParams(postData);
		MyApplication.helper
				.jsonPost(
						"https://mobile.freight.example/api/api/ShipList/GetShipList",
						request, false, new DataResponseHandler<FindShipResponse>(
								this) {
							@Override
							protected void onSuccess(
									FindShipResponse data, int code, String msg) {
								// Code 0 means success. Other codes stop the more footer and show
								// the error view.
								if (data.Code == 0) {
									// 有记录
									List<FindShipInfo> ships = data.Data;
									if (ships != null) {// 有记录
										// Page 1 clears the adapter before adding, so a refresh
										// replaces the rows. Later pages append.
										if (page > 1) {
											adapter
													.addAll(ships);
										} else {// 第一页
											adapter.clear();
											adapter
													.addAll(ships);
											adapter.notifyDataSetChanged();
										}
									} else {
										// A null Data list ends paging and shows the empty view.
										adapter.stopMore();
										recyclerView.showEmpty();// 显示空
									}
								} else {
									adapter.stopMore();
									recyclerView.showError();// 显示加载错误
								}
							}
							
							@Override
							protected void onCodeError(FindShipResponse data) {
								recyclerView.showError();// 显示加载错误
							}

							@Override
							protected void onFailed(Throwable error, String content) {
								recyclerView.showError();// 显示加载错误
							}
							
							// Always hides the loading HUD and stops the swipe spinner once the
							// request ends.
							protected void onFinish() {
								loadingDialog.dismissMSV();
								recyclerView.setRefreshing(false);
							};
						});

	}

	/**
	 * Copies the port, ship name, tonnage and date extras into the request, along with the current
	 * page and a fixed page size of 15.
	 */
	private void loadData() {
		FindShipRequest request = new FindShipRequest();
		request.setEmptyPort(getIntent().getStringExtra("EmptyPort"));
		request.setShipName(getIntent().getStringExtra("ShipName"));
		request.setUpperTon(getIntent().getStringExtra("UpperTon"));
		request.setLowerTon(getIntent().getStringExtra("LowerTon"));
		request.setBeginDate(getIntent().getStringExtra("BeginDate"));
		request.setEndDate(getIntent().getStringExtra("EndDate"));
		request.setPageSize(15);
		request.setPage(page);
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
		
		// Tapping the no-data view starts over from page 1.
		case R.id.mTv_noData:
			onRefresh();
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

		// setAdapterWithProgress shows a progress view until the first data arrive. setMore calls
		// onLoadMore when the footer is reached.
		adapter = new FindShipAdapter(this);
		recyclerView.setAdapterWithProgress(adapter);
		adapter.setMore(R.layout.view_more, this);
		adapter.setNoMore(R.layout.view_nomore);
		// The error footer re-enables loading more when tapped.
		adapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.resumeMore();
			}
		});
		// Opens the detail screen for the tapped vessel, passing its ShipListId.
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				Intent intent =new Intent(ResultOfSearchShipActivity.this,FindShipDetailActivity.class);
				intent.putExtra("ShipListId", adapter.getItem(position).getShipListId());
				startActivity(intent);
			}
		});
		backToTopButton.setOnClickListener(this);
		recyclerView.setRefreshListener(this);
		findViewById(R.id.mTv_noData).setOnClickListener(this);
		// The first load runs through onRefresh so that page starts at 1.
		onRefresh();

	}
	
	@Override
	public void onLoadMore() {
		// Incremented before loading, so the callback sees a page above 1 and appends.
		page++;
		loadData();
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadData();
	}

}
