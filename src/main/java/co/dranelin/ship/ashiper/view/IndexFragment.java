/*
 * Builds the home tab: a banner carousel, today's goods and ship counters, and a short top-deals
 * list. createView inflates the layout, starts the today-count request handled by
 * IndexDataCallback and binds views, while initData starts the top-deals request handled by
 * LonghuCallback. Taps on the ship entry and the ranking icon open FindShipActivity and
 * LonghuTopActivity. The goods entry instead broadcasts CHANGE_HOME_PAGE_ACTION, which
 * HomeActivity registers a receiver for.
 */
package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseFragment;
import co.dranelin.ship.image.http.RequestParams;

import com.github.premnirmal.textcounter.CounterView;
import com.jude.rollviewpager.RollPagerView;

/**
 * Acts as its own click listener; onClick dispatches on the clicked view's id.
 */
public class IndexFragment extends BaseFragment implements View.OnClickListener {
    // 消息
    private ImageView msgIcon;
    // 龙虎榜
    private ImageView longhuIcon;
    // 看船
    private LinearLayout shipEntry;
    // 看货
    private LinearLayout goodsEntry;
    // 轮播图
    private RollPagerView bannerView;
    // 龙虎榜
    ListView longhuList;

    CounterView dayGoodsCounter;
    CounterView dayShipCounter;

    int goodsCount;
    int shipCount;

    private void bindClickListeners() {
        shipEntry.setOnClickListener(this);
        goodsEntry.setOnClickListener(this);
        longhuIcon.setOnClickListener(this);
    }

    private void loadTodayNum() {
        RequestParams params = new RequestParams();

        MyApplication.helper.post("https://mobile.service.example/api/api/ShipmentAndPallet/GetTodayNum", params, false, new IndexDataCallback(this));
    }

    private void loadTopInfo() {
        RequestParams params = new RequestParams();
        // Limits the top-deals request to three entries.
        params.put("TopNum", 3);

        MyApplication.helper.post("https://mobile.service.example/api/api/OrderDealTopInfo/GetOrderDealTopInfo", params, false, new LonghuCallback(this));
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_index, null);

        this.loadTodayNum();

        longhuList = view.findViewById(R.id.lv_index_longhu);
        msgIcon = view.findViewById(R.id.iv_index_msg);
        longhuIcon = view.findViewById(R.id.iv_index_longhu);
        shipEntry = view.findViewById(R.id.ll_index_ship);
        goodsEntry = view.findViewById(R.id.ll_index_goods);

        // 设置滚动
        bannerView = view.findViewById(R.id.roll_view_pager);
        bannerView.setHintView(new com.jude.rollviewpager.hintview.IconHintView(context, R.mipmap.xuan, R.mipmap.wei));
        bannerView.setAdapter(new BannerPagerAdapter(this, bannerView));

        this.bindClickListeners();

        this.dayGoodsCounter = view.findViewById(R.id.tv_index_daygoods);
        this.dayShipCounter = view.findViewById(R.id.tv_index_dayship);

        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.loadTopInfo();
    }

    @Override
    public void onClick(View v) {
        // Only the goods-entry branch uses the intent.
        Intent intent = null;
        switch (v.getId()) {

            // 今日船运
            case R.id.ll_index_ship:
                navigateTo(FindShipActivity.class);
                break;
            // 今日货运
            case R.id.ll_index_goods:
                // An action-only broadcast with no target component; HomeActivity receives it
                // because it registers a receiver for the same string resource.
                intent = new Intent();
                intent.setAction(this.getString(R.string.CHANGE_HOME_PAGE_ACTION));
                context.sendBroadcast(intent);
                break;
            // 龙虎榜
            case R.id.iv_index_longhu:
                navigateTo(LonghuTopActivity.class);
                break;
        }
    }
}
