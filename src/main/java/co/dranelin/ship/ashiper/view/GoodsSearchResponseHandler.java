/*
 * Handles the reply to a paged goods search. A body is parsed as PagedResult: its data goes to
 * activity.goods and total pages plus one to activity.index. GoodsPageRunnable is then posted 1.5
 * seconds later on the activity's handler to fill the adapter. An empty first page or a network
 * failure hides the list and shows the no-data view instead.
 */
package co.dranelin.ship.ashiper.view;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import co.dranelin.ship.R;
import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.PagedResult;

import com.alibaba.fastjson.JSON;

class GoodsSearchResponseHandler extends BaseCallback {
    final ResultOfSearchGoodActivity activity;

    GoodsSearchResponseHandler(ResultOfSearchGoodActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        // On failure load-more is paused rather than stopped, so the adapter can resume it later.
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
                activity.goods= JSON.parseObject(result,PagedResult.class).getRetData();
                activity.index=JSON.parseObject(result,PagedResult.class).getTotalPage()+1;
                // Only a null list on page 1 counts as no data; later pages go on to
                // GoodsPageRunnable, which compares page with index.
                if (activity.goods == null&&activity.page==1) {
                    activity.findViewById(R.id.mRl_result_list).setVisibility(View.GONE);
                    activity.findViewById(R.id.mTv_noData).setVisibility(View.VISIBLE);
                } else {
                    activity.handler.postDelayed(new GoodsPageRunnable(this), 1500);
                }
            } else {
                Toast.makeText(activity, "获取数据失败，请重试", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block ends the pull-to-refresh spinner and dismisses the dialog on each
            // success path, including a parse error or a null body.
            activity.recyclerView.setRefreshing(false);
            if(activity.loadingDialog!=null){
                activity.loadingDialog.dismissMSV();
            }
        }
    }
}
