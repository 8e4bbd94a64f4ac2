/*
 * Plays a chat video described by the localpath, remotepath and secret intent extras. setup plays
 * an existing local file at once. Otherwise, with a usable remote path, it downloads on a
 * background thread; the callback posts progress, playback or a failure toast back with
 * runOnUiThread. With neither it finishes at once.
 */
package com.calvelin.doubledate.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 播放聊天视频: plays the local copy, downloading it first from the remote path when it is missing.
 */
public class ShowVideoActivity extends BaseActivity {

    /**
     * Where the video is or will be saved; downloadVideo fills it when the intent gave none, and
     * the download callbacks read it.
     */
    String localFilePath;
    private ProgressBar progressBar;
    private View loadingLayout;
    private VideoView videoView;

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.showvideo_activity);
        loadingLayout = findViewById(R.id.loading_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        videoView = (VideoView) findViewById(R.id.mVideoView);
        localFilePath = getIntent().getStringExtra("localpath");
        String remotePath = getIntent().getStringExtra("remotepath");
        String secret = getIntent().getStringExtra("secret");
        // A path that was given but is not yet on disk is kept, so the download writes to that
        // same path.
        if (localFilePath != null && new File(localFilePath).exists()) {
            showLocalVideo(localFilePath);
        } else if (!TextUtils.isEmpty(remotePath) && !remotePath.equals("null")) {
            Map<String, String> maps = new HashMap<String, String>();
            // The share-secret header is sent only when a secret was given.
            if (!TextUtils.isEmpty(secret)) {
                maps.put("share-secret", secret);
            }
            downloadVideo(remotePath, maps);
        } else {
            finish();
        }
    }

    private void showLocalVideo(String localPath) {
        // The loading layout is hidden just as playback starts, both for a local file and after a
        // download.
        loadingLayout.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.fromFile(new File(localPath)));
        videoView.start();
    }

    private void downloadVideo(final String remoteUrl, final Map<String, String> params) {
        loadingLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(localFilePath)) {
            // A timestamped name in the app's external files dir keeps each download separate.
            localFilePath = new File(getExternalFilesDir(null), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        }
        HttpFileManager fileManager = new HttpFileManager(this, remoteUrl);
        CloudOperationCallback callback = new CloudOperationCallback() {

            @Override
            public void onSuccess(String result) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showLocalVideo(localFilePath);
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // The partial file is removed before the toast, so a later open does not take it
                // for a complete local copy and try to play it.
                File file = new File(localFilePath);
                if (file.exists()) {
                    file.delete();
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ToastUtils.showToast(ShowVideoActivity.this, "视频下载失败", Toast.LENGTH_SHORT);
                        finish();
                    }
                });
            }
        };
        // The download runs on a new thread with the manager, URL, params and callback, keeping it
        // off the UI thread.
        new Thread(new DownloadFileTask(this, fileManager, remoteUrl, params, callback)).start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
