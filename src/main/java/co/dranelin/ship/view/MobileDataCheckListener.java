package co.dranelin.ship.view;

import android.widget.CompoundButton;

import co.dranelin.ship.R;
import co.dranelin.ship.utils.ToastUtils;

/**
 * Icon and toast change only when the reflective toggle went through; otherwise the switch goes back.
 */
class MobileDataCheckListener implements CompoundButton.OnCheckedChangeListener {
  final NetWorkActivity activity;

  MobileDataCheckListener(NetWorkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    if (checked ? !activity.setMobileNetEnable() : !activity.setMobileNetUnable()) {
      // The system refused (the hidden method is missing or denied): the switch goes back
      // without coming here again.
      compoundButton.setOnCheckedChangeListener(null);
      compoundButton.setChecked(!checked);
      compoundButton.setOnCheckedChangeListener(this);
      ToastUtils.showToast(activity, "无法切换数据网络，请在系统设置中操作");
    } else if (checked) {
      activity.gprsIcon.setBackgroundResource(R.mipmap.wuxianerlans);//改为蓝色2g
      ToastUtils.showToast(activity, "正在打开数据网络...");
    } else {
      ToastUtils.showToast(activity, "正在关闭数据网络...");
      activity.gprsIcon.setBackgroundResource(R.mipmap.wuxianer);
    }
  }
}
