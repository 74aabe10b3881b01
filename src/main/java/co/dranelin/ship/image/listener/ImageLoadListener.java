package co.dranelin.ship.image.listener;

import android.graphics.Bitmap;

/**
 * 加载一张图片的各个阶段: onPreLoad, (onDoHttp), onSuccess 或 onFailure, 最后 onFinish.
 */
public abstract class ImageLoadListener {

	public void onPreLoad() {
	}

	public void onDoHttp() {
	}

	public void onSuccess(Bitmap bitmap) {
	}

	public void onFailure(Exception e) {
	}

	public void onFinish() {
	}
}
