package co.dranelin.ship.ashiper.view;

import co.dranelin.ship.MyApplication;
import co.dranelin.ship.image.http.RequestParams;

import java.io.File;

/**
 * Uploads the file at activity.iconPath off the main thread, and the reply goes to
 * ShipPicUploadCallback. iconPath must be set before the thread starts.
 */
class ShipPicUploadThread extends Thread {
    final AddShipActivity activity;

    ShipPicUploadThread(AddShipActivity activity) {
        this.activity = activity;
    }

    public void run() {
        super.run();
        RequestParams params = new RequestParams();
        params.put("", new File(activity.iconPath));
        MyApplication.helper.post("https://mobile.app.example/api/api/UploadFilesInfo/PostFileByShipPic", params, false, new ShipPicUploadCallback(this));
    }
}
