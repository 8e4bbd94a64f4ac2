/*
 * Full-screen image viewer that picks one source in order. An existing local file from the "uri"
 * extra is shown from BitmapCache or loaded in the background by LoadLocalBigImgTask at 640x960.
 * Failing that, a "remotepath" is downloaded on a new thread into the image directory, except when
 * "myImage" is set. Failing both, a default drawable is shown. Tapping the image goes to
 * ClosePageClickListener. Back returns RESULT_OK only when imageChanged is set.
 */
package com.calvelin.doubledate.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatConfig;
import com.easemob.cloud.HttpFileManager;
import com.easemob.util.PathUtil;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.task.LoadLocalBigImgTask;
import com.calvelin.doubledate.utils.BitmapCache;
import com.calvelin.doubledate.widget.photoview.PhotoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowBigImage extends BaseActivity {
    ProgressDialog loadingDialog;
    PhotoView photoView;
    String localPath;
    Bitmap bitmap;
    boolean imageChanged;
    private ProgressBar loadLocalProgressBar;
    int defaultImageRes = R.drawable.default_image;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_big_image);
        super.onCreate(savedInstanceState);
        photoView = (PhotoView) findViewById(com.calvelin.doubledate.R.id.image);
        loadLocalProgressBar = (ProgressBar) findViewById(com.calvelin.doubledate.R.id.pb_load_local);

        // The default image may be supplied by the caller; without the extra, the logo drawable
        // replaces the field's initial value.
        defaultImageRes = getIntent().getIntExtra("default_image", R.drawable.logo_uidemo);
        Uri uri = getIntent().getParcelableExtra("uri");
        String remotePath = getIntent().getExtras().getString("remotepath");
        String secret = getIntent().getExtras().getString("secret");
        Boolean myImage = getIntent().getExtras().getBoolean("myImage", false);

        System.err.println("show big image uri:" + uri + " myImage:" + myImage + " remotepath:" + remotePath);
        
        // A local file is used only when the uri is non-null and its path exists on disk.
        if (uri != null && new File(uri.getPath()).exists()) {
            System.err.println("showbigimage file exists. directly show it");
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Looks up the bitmap by file path; only a cache miss starts background decoding.
            bitmap = BitmapCache.getInstance().get(uri.getPath());
            if (bitmap == null) {
                LoadLocalBigImgTask task = new LoadLocalBigImgTask(ShowBigImage.this, uri.getPath(), photoView, loadLocalProgressBar, 640, 960);
                // From API 11, plain execute() runs tasks one at a time on a serial executor, so
                // the thread pool lets this load run alongside other tasks.
                if (android.os.Build.VERSION.SDK_INT > 10) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    task.execute();
                }
            } else {
                photoView.setImageBitmap(bitmap);
            }
        } else if (remotePath != null) {
            // For the user's own image with no local file, nothing is downloaded and no default is
            // set.
            if (!myImage) {
                System.err.println("download remote image");
                Map<String, String> maps = new HashMap<String, String>();
                // The share-secret header is added only when a secret was supplied.
                if (!TextUtils.isEmpty(secret)){
                    maps.put("share-secret", secret);
                }
                downloadImage(remotePath, maps);
            }
        } else {
            photoView.setImageResource(defaultImageRes);
        }
        
        photoView.setOnClickListener(new ClosePageClickListener(this));
        
    }
    
    /**
     * Keeps only the last path segment and places it in the image directory. For example,
     * "a/b/c.jpg" becomes the image directory path plus "/c.jpg"; a value without "/" is used
     * whole as the file name.
     */
    public String getLocalImagePath(String remoteUrl) {
        String fileName = "";
        if (remoteUrl.contains("/"))
    		fileName = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
    	else
    		fileName = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + remoteUrl;
        return fileName;
    }

    private void downloadImage(final String remoteFilePath, Map<String, String> headers) {
        String str1 = getResources().getString(R.string.Download_the_pictures);
        // A spinner that outside touches cannot close stays up while the download thread runs.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(str1);
        loadingDialog.show();

        // localPath is set before the download thread starts, so the listener can read it.
        localPath = getLocalImagePath(remoteFilePath);
        // The file manager targets the chat SDK's configured storage URL, and
        // DownloadImageCallback receives progress and the outcome.
        final HttpFileManager httpFileMgr = new HttpFileManager(this, EMChatConfig.getInstance().getStorageUrl());
        DownloadImageCallback listener = new DownloadImageCallback(this);
        new Thread(new FileDownloadRunnable(this, httpFileMgr, remoteFilePath, headers, listener)).start();
    }

    @Override
    public void onBackPressed() {
    	// RESULT_OK tells the caller something changed; otherwise the default result is left.
    	if (imageChanged) {
    		setResult(RESULT_OK);
    	}
    	
    	finish();
    }
}
