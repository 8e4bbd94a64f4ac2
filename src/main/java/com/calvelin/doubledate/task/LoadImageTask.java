/*
 * Loads an image-message thumbnail off the UI thread, then on the UI thread shows it, caches it
 * and makes it open the full image when tapped. The worker stores its positional arguments in
 * fields that showThumbnail and ImageClickListener read later. When nothing could be decoded for a
 * failed message while the network is up, it starts a background re-fetch instead.
 */
package com.calvelin.doubledate.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;
import com.calvelin.doubledate.utils.BitmapCache;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.NetworkUtils;

import java.io.File;

public class LoadImageTask extends AsyncTask{

	String sourcePath = null;
	String localPath = null;
	String remotePath = null;
	EMMessage message = null;
	Activity activity;

	private ImageView imageView = null;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Bitmap decodeArgs = decodeArgs(params);
        return decodeArgs;
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        showThumbnail((Bitmap) bitmap);
    }

    EMMessage.ChatType chatType;

    /**
     * Expects seven arguments in this order: local thumbnail path, source path, remote path, chat
     * type, image view, activity and message; a wrong order makes the casts fail.
     */
    protected Bitmap decodeArgs(Object... params) {
		localPath = (String) params[0];
		sourcePath = (String) params[1];
		remotePath = (String) params[2];
        chatType = (EMMessage.ChatType) params[3];
		imageView = (ImageView) params[4];
		activity = (Activity) params[5];
		message = (EMMessage) params[6];
        final File file = new File(localPath);
        if (file.exists()) {
            return ImageUtils.decodeScaleImage(localPath, 160, 160);
        } else {
            // Without a local thumbnail, only a sent message can fall back to its source file; a
            // received one yields null.
            if (message.direct == EMMessage.Direct.SEND) {
                return ImageUtils.decodeScaleImage(sourcePath, 160, 160);
            }
        }
        return null;

	}

	protected void showThumbnail(Bitmap bitmap){
		if (bitmap != null) {
			// The view shows a copy scaled to 134dp in pixels, while the cache keeps the unscaled
			// decode keyed by the thumbnail path.
			Bitmap scaleImage = BitmapUtils.scaleBitmap(bitmap, DensityUtils.dip2px(134.0F), DensityUtils.dip2px(134.0F));
			if (scaleImage != null) {
				imageView.setImageBitmap(scaleImage);
			}

			BitmapCache.getInstance().put(localPath, bitmap);
			imageView.setClickable(true);
			imageView.setTag(localPath);
			imageView.setOnClickListener(new ImageClickListener(this));
		} else {
			/**
			 * the image is not exist in explorer,
			 * so it is a new file
			 */
			if (message.status == EMMessage.Status.FAIL && NetworkUtils.isNetworkConnected(activity)) {
				Thread resendThread = new Thread(new ResendMessageRunnable(this));
				resendThread.start();
			}
		}
	}
}
