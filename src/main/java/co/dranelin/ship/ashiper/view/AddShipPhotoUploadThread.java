/*
 * Posts the photo file at the activity's iconPath through the shared MyApplication.helper on a
 * thread of its own. The reply goes to AddShipPhotoUploadHandler, which holds this thread so that
 * it can reach the activity.
 */
package co.dranelin.ship.ashiper.view;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.image.http.RequestParams;

import java.io.File;

class AddShipPhotoUploadThread extends Thread {
    final AddShipQuickActivity activity;

    AddShipPhotoUploadThread(AddShipQuickActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void run() {
        super.run();
        RequestParams params = new RequestParams();
        params.put("", new File(activity.iconPath));
        MyApplication.helper.post("https://mobile.shipping.example/api/api/UploadFilesInfo/PostFileByShipPic", params, false,
                new AddShipPhotoUploadHandler(this));
    }
}
