/*
 * Shows the signed-in user's ship schedules, or a login prompt when no one is signed in.
 * createView inflates the layout and finds the containers inside the fragment's own view. initData
 * then looks up the buttons and the list through the host activity, chooses between the prompt and
 * loadMyShips, and attaches the listeners. loadMyShips sends a form POST with device headers and
 * the login key and hands the reply to MyShipsListCallback; it runs again when a request-code-3
 * result reports RetCode 0.
 */
package co.dranelin.ship.ashiper.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.R;
import co.dranelin.ship.base.BaseFragment;
import co.dranelin.ship.image.http.RequestParams;
import co.dranelin.ship.image.storage.DeviceUtils;
import co.dranelin.ship.image.storage.PrefsHelper;
import co.dranelin.ship.utils.LoginUtils;

//我的船期
public class MyShipsFragment extends BaseFragment {

    LinearLayout myShipLayout;//有船期
    LinearLayout loginPromptLayout;//去登录
    LinearLayout noShipLayout;//无船期
    private Button loginButton;//登录按钮
    private TextView addShipText;//添加船期
    private TextView addShipLabel;//添加船期
    /**
     * Looked up in initData through the host activity, not in the fragment's root view.
     */
    ListView shipListView;//船期列表
    View reloadText;//加载文字
    private View reloadIcon;//加载图标

    /**
     * Both add-schedule views share one listener class, while the reload text and the reload icon
     * use different listener classes. The fields are assigned in initData before this call.
     */
    private void bindListeners() {
        loginButton.setOnClickListener(new MyShipsLoginClickListener(this));
        addShipText.setOnClickListener(new MyShipsAddShipClickListener(this));
        addShipLabel.setOnClickListener(new MyShipsAddShipClickListener(this));
        reloadText.setOnClickListener(new MyShipsRefreshClickListener(this));//重新加载
        reloadIcon.setOnClickListener(new MyShipsCookieRefreshClickListener(this));
    }

    final void loadMyShips() {
        showSVProgressDialog(context).showWithStatus("加载数据");
        // The reload text is hidden while a request is in flight.
        if (reloadText.getVisibility() == View.VISIBLE) {
            reloadText.setVisibility(View.GONE);//加载时 文字消失
        }
        RequestParams params = new RequestParams();//消息头
        // Device details go in as headers, namely signature, IMEI, OS name, OS version and app
        // version, while the login key below is sent as a form parameter.
        params.putHeaders("appkey", DeviceUtils.getSign(context, context.getPackageName()));//1.签名
        params.putHeaders("imei", DeviceUtils.getPhoneIMEI(context));//2.手机唯一识别码
        params.putHeaders("os", "android");//3.操作系统
        params.putHeaders("osversion", DeviceUtils.getSystemVersion());//4.系统版本
        params.putHeaders("appversion", DeviceUtils.getAppVersionName(context));//5.版本号
        params.put("MobileLogKey", PrefsHelper.readString(context, "config", "cookie", ""));
        MyApplication.helper.post("https://mobile.shipapp.example/api/api/MyShipInfo/GetMyShipInfo", params, false, new MyShipsListCallback(this));//船期接口
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflating with a null root means the layout's root layout parameters are not applied.
        View rootView = inflater.inflate(R.layout.fragment_myships, null);
        myShipLayout = rootView.findViewById(R.id.ll_myship_myship);//有船期
        loginPromptLayout = rootView.findViewById(R.id.ll_myship_gotologin);//去登录
        noShipLayout = rootView.findViewById(R.id.ll_myship_notship);//无船期
        reloadText = rootView.findViewById(R.id.mTv_reload);//重新加载
        reloadIcon = rootView.findViewById(R.id.mIv_reload);//重新加载图标
        return rootView;
    }//呈现View

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These views are found through getActivity(), so they must already exist in the
        // activity's hierarchy; otherwise the fields are null when bindListeners uses them.
        loginButton = getActivity().findViewById(R.id.btn_usernamelogin_dologin);
        addShipText = getActivity().findViewById(R.id.tv_findship_addship);
        addShipLabel = getActivity().findViewById(R.id.tv_myship_add);
        shipListView = getActivity().findViewById(R.id.lv_myship_list);
        // Signed-out users see the login prompt, and no request is sent.
        if (!LoginUtils.isLogin(context)) {
            loginPromptLayout.setVisibility(View.VISIBLE);//去登录
        } else {
            loadMyShips();
        }
        bindListeners();//监听器
    }//加载数据


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK is handled, and data must be non-null here. RetCode
        // defaults to 1, so only an explicit 0 reloads the list.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            int retcode = data.getIntExtra("RetCode", 1);
            switch (retcode) {
                case 0:
                    loadMyShips();
                    break;
            }
        }
    }
}
