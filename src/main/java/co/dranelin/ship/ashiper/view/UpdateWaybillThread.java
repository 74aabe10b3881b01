/*
 * Starts the waybill picture upload chain off the calling thread by asking the waybill screen to
 * upload the item at index 0.
 */
package co.dranelin.ship.ashiper.view;

import java.util.ArrayList;

class UpdateWaybillThread extends Thread {
    final UpdateWaybillActivity activity;
    final ArrayList list;

    UpdateWaybillThread(UpdateWaybillActivity activity, ArrayList list) {
        super();
        this.activity = activity;
        this.list = list;
    }
    @Override
    public void run() {
        super.run();
        activity.uploadWaybillPic(list, 0);
    }
}
