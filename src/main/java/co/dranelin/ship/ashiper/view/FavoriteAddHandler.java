/*
 * Handles the reply to an add-to-favorites request from the goods search result screen. With
 * RetCode 0 it shows a success toast, swaps the clicked view to the favorited icon and records the
 * row position in preferences; any other code shows the server's RetMsg. Every path dismisses the
 * activity's loading dialog when one exists: a network failure, a parsed reply, a parse error or a
 * null body.
 */
package co.dranelin.ship.ashiper.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import co.dranelin.ship.R;
import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.image.storage.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

class FavoriteAddHandler extends BaseCallback {
    final ResultOfSearchGoodActivity activity;
    final View view;
    final int position;

    FavoriteAddHandler(ResultOfSearchGoodActivity activity,View view,int position) {
        super();
        this.activity = activity;
        this.view = view;
        this.position = position;
    }
    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        if(activity.loadingDialog!=null){
            activity.loadingDialog.dismissMSV();
        }
        Toast.makeText(activity,
                "提交失败，网络错误或者服务器问题", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getInt throws JSONException when RetCode is missing or not a number; the catch
                // below only prints it, and finally still closes the dialog.
                int retCode = jsonObject.getInt("RetCode");
                if (retCode == 0) {
                    // The view given to the constructor is cast to ImageView just below, so it
                    // must be one.
                    Toast.makeText(activity,
                            "收藏成功！", Toast.LENGTH_SHORT).show();
                    ((ImageView) view).setImageResource(R.mipmap.ic_index_fav);
                    // The position becomes the key as a string, so row 3 is stored as "3" with
                    // value 1 under the addFav resource string.
                    PrefsHelper.write(activity.getApplicationContext(),activity.getApplicationContext().getResources().getString(R.string.addFav), position + "", 1);
                } else {
                    Toast.makeText(activity, jsonObject.getString("RetMsg"),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if(activity.loadingDialog!=null){
                    activity.loadingDialog.dismissMSV();
                }
            }
        } else {
            if(activity.loadingDialog!=null){
                activity.loadingDialog.dismissMSV();
            }
            Toast.makeText(activity, "服务器出错", Toast.LENGTH_SHORT).show();
        }
    }

}
