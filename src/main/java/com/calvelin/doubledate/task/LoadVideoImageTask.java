/*
 * Loads a video-message thumbnail off the UI thread from its local file and, on success, displays
 * and caches it and makes the view open the video player. Inputs arrive as a positional argument
 * array whose values become fields read later by VideoClickListener and ResendVideoTask.
 */
package com.calvelin.doubledate.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;
import com.calvelin.doubledate.utils.BitmapCache;
import com.calvelin.doubledate.utils.NetworkUtils;

import java.io.File;

public class LoadVideoImageTask extends AsyncTask{

	String localPath = null;
	String remotePath = null;
	EMMessage message;
	Activity activity;
	BaseAdapter adapter;
	private ImageView imageView = null;

    @Override
    protected Object doInBackground(Object[] params) {
        return decodeArgs(params);
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        showThumbnail((Bitmap) bitmap);
    }

    /**
     * Expects six arguments in this order: local path, remote path, image view, activity, message
     * and adapter; with no local file nothing is decoded.
     */
    protected Bitmap decodeArgs(Object... params) {
		localPath = (String) params[0];
		remotePath = (String) params[1];
		imageView = (ImageView) params[2];
		activity = (Activity) params[3];
		message = (EMMessage) params[4];
		adapter = (BaseAdapter) params[5];
        final File file = new File(localPath);
        if (file.exists()) {
            return ImageUtils.decodeScaleImage(localPath, 120, 120);
        }
        return null;
	}

	protected void showThumbnail(Bitmap bitmap){
			super.onPostExecute(bitmap);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				BitmapCache.getInstance().put(localPath, bitmap);
				imageView.setClickable(true);
				imageView.setTag(localPath);
				imageView.setOnClickListener(new VideoClickListener(this));
			} else {
				/**
				 * the image is not exist in explorer, so it is a new file
				 */
				if ((message.status == EMMessage.Status.FAIL || message.direct == EMMessage.Direct.RECEIVE)
						&& NetworkUtils.isNetworkConnected(activity)) {
                    // With no thumbnail, a failed or received message is fetched again when
                    // online, and the adapter then refreshes its rows.
                    new ResendVideoTask(this).execute(new Void[0]);
				}
			}
	}
}
