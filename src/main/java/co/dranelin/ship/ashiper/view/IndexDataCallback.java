package co.dranelin.ship.ashiper.view;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.StatsResponse;

import com.alibaba.fastjson.JSON;

/**
 * Starts the two index counters from the stats reply. A non-zero RetCode or a parse error leaves
 * them untouched.
 */
class IndexDataCallback extends BaseCallback {

    final IndexFragment fragment;

    IndexDataCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        try {
            StatsResponse statsResponse = JSON.parseObject(t, StatsResponse.class);
            if (statsResponse.getRetCode() == 0) {
                // unusedCountA ends up on the ship counter and unusedCountB on the goods counter.
                fragment.unusedCountA = statsResponse.getRetData().getCQ();
                fragment.unusedCountB = statsResponse.getRetData().getHP();
                fragment.dayGoodsCounter.setAutoStart(true);
                // Only the goods counter gets an increment of 50.0, while the ship counter keeps
                // its own setting.
                fragment.dayGoodsCounter.setIncrement(50.0F);
                fragment.dayGoodsCounter.setEndValue(fragment.unusedCountB);
                fragment.dayGoodsCounter.start();
                fragment.dayShipCounter.setAutoStart(true);
                fragment.dayShipCounter.setEndValue(fragment.unusedCountA);
                fragment.dayShipCounter.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
