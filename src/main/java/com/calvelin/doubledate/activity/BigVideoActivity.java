/*
 * Full-screen video player that reads a video path, a preview image path and a start time from the
 * intent, finishing at once when either path is empty. The view observes only between onStart and
 * onStop.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.DDVideoView;

public class BigVideoActivity extends BaseActivity {
    public static final String VIDEO_PATH = "video_path";
    public static final String IMAGE_PATH = "image_path";
    public static final String TIME       = "time";

    private DDVideoView        videoView;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        String videoPath = getIntent().getStringExtra(VIDEO_PATH);
        String imagePath = getIntent().getStringExtra(IMAGE_PATH);
        int time = getIntent().getIntExtra(TIME, 0);
        // Both paths are required; the check returns before any layout is set.
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        setContentView(R.layout.video_big_activity);
        videoView = (DDVideoView) findViewById(R.id.root_view);
        videoView.setImagePath(imagePath);
        videoView.setPath(videoPath);
        // seekTo receives 0 when the time extra is absent.
        videoView.seekTo(time);
    }

    @Override
    protected void onStart() {
        super.onStart();
        videoView.startObserving();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.stopObserving();
    }
}
