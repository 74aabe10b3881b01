/*
 * Handles the reply to a paged ship search. The body is parsed as BoxedPageResponse, and its data
 * becomes activity.ships. Unless page 1 came back empty, total pages plus one becomes
 * activity.index, and ShipPageRunnable is posted 1.5 seconds later to update the adapter. A
 * network failure pauses load-more and swaps the list for the no-data view.
 */
package co.dranelin.ship.ashiper.view;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import co.dranelin.ship.R;
import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.BoxedPageResponse;

import com.alibaba.fastjson.JSON;

class ShipSearchResponseHandler extends BaseCallback {
    final ResultOfSearchShipActivity activity;

    ShipSearchResponseHandler(ResultOfSearchShipActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        activity.adapter.pauseMore();
        activity.findViewById(R.id.mRl_result_list).setVisibility(View.GONE);
        activity.findViewById(R.id.mTv_noData).setVisibility(View.VISIBLE);

        if(activity.loadingDialog!=null){
            activity.loadingDialog.dismissMSV();
        }
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        Log.i("测试初始化或者下拉",result);
        try {
            if (result != null) {
                activity.ships=JSON.parseObject(result,BoxedPageResponse.class).getRetData();
                // Only a null list on page 1 shows no data; in that case index keeps its previous
                // value, since it is set only in the else branch.
                if (activity.ships == null &&activity.page==1) {
                    activity.findViewById(R.id.mRl_result_list).setVisibility(View.GONE);
                    activity.findViewById(R.id.mTv_noData).setVisibility(View.VISIBLE);
                } else {
                    activity.index=JSON.parseObject(result,BoxedPageResponse.class).getTotalPage()+1;
                    activity.handler.postDelayed(new ShipPageRunnable(this), 1500);
                }
            } else {
                Toast.makeText(activity, "获取数据失败，请重试", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally dismisses the dialog and stops the refresh spinner whether parsing succeeds,
            // throws, or the body is null.
            if(activity.loadingDialog!=null){
                activity.loadingDialog.dismissMSV();
            }
            activity.recyclerView.setRefreshing(false);

        }
    }
}
