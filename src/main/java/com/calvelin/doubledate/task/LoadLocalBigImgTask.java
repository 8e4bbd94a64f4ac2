/*
 * Decodes a local image file at a requested size in the background and shows it in a zoomable
 * photo view, caching the result by path. When decoding yields nothing, a placeholder drawable is
 * shown instead, and the placeholder is not cached.
 */
package com.calvelin.doubledate.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.util.ImageUtils;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.BitmapCache;
import com.calvelin.doubledate.widget.photoview.PhotoView;

public class LoadLocalBigImgTask extends AsyncTask<Void, Void, Bitmap> {
    private String path;
    private PhotoView photoView;
    private Context context;
    private ProgressBar progressBar;
    private int reqWidth;
    private int reqHeight;

    public LoadLocalBigImgTask(Context context, String path, PhotoView view, ProgressBar progressBar,
                               int reqWidth, int reqHeight) {
        this.context = context;
        this.path = path;
        this.photoView = view;
        this.progressBar = progressBar;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before decoding; only a photo with a non-zero rotation hides the
        // view behind the progress bar until the bitmap arrives.
        int degree = ImageUtils.readPictureDegree(path);
        if (degree != 0) {// 照片带旋转角度时先显示进度条
            progressBar.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // reqWidth and reqHeight bound the decoded size, keeping large photos from being loaded at
        // full resolution.
        return ImageUtils.decodeScaleImage(path, reqWidth, reqHeight);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // Both views are reset whatever the outcome, so the progress bar never stays up after a
        // failed decode.
        progressBar.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);
        if (bitmap != null) {
            BitmapCache.getInstance().put(path, bitmap);
        } else{
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.signin_local_gallry);
        }
        photoView.setImageBitmap(bitmap);
    }
}
