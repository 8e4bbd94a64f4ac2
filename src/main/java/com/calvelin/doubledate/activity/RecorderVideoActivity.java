/*
 * Records a camera clip with MediaRecorder into the app's external files dir under video, then
 * lets the user send or discard it. The surface callbacks own the camera: surfaceCreated opens it
 * and starts the preview, which enables the start button, and surfaceDestroyed releases it.
 * startRecording hands the unlocked camera to the recorder, and stopRecording finalizes the file.
 * sendVideo puts the path and duration on the intent and starts a media scan, which
 * MediaScanListener handles. onPause stops any recording, and onDestroy releases the recorder and
 * the camera.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.Toast;

import com.easemob.util.EMLog;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;

/**
 * 录制视频: records a clip with the camera and returns it to the chat (extras uri, path, dur).
 */
public class RecorderVideoActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {

    /**
     * Null until opened and again after release; initCamera leaves it null when opening fails.
     */
    Camera camera;
    SurfaceHolder surfaceHolder;
    MediaScannerConnection mediaScanner;
    ProgressDialog progressDialog;
    /**
     * Set to a new file for each recording and reset to null when stopping fails; sendVideo then
     * closes the screen without sending.
     */
    String videoPath;

    private MediaRecorder mediaRecorder;
    private Chronometer chronometer;
    private View startButton;
    private View stopButton;
    /**
     * True from a successful start until stopRecording. It guards stopRecording against a second
     * stop and makes the back key ask first.
     */
    private boolean recording;
    /**
     * startTime and stopTime are elapsedRealtime values in milliseconds; their difference gives
     * the duration sent as dur.
     */
    private long startTime;
    private long stopTime;

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.recorder_activity);
        startButton = findViewById(R.id.recorder_start);
        stopButton = findViewById(R.id.recorder_stop);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.mVideoView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    void initCamera() {
        try {
            // Camera.open throws RuntimeException when the camera cannot be opened, for example
            // while another app holds it.
            camera = Camera.open();
        } catch (RuntimeException e) {
            EMLog.e("video", "open camera fail " + e.getMessage());
            camera = null;
        }
    }

    /** The preview runs: recording may start. */
    void onPreviewReady() {
        startButton.setEnabled(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // The camera may already be open, since startRecording can open it as well.
        if (camera == null) {
            initCamera();
        }
        try {
            // If the camera could not be opened, this call throws too, and the user gets the same
            // retry-or-close dialog.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            onPreviewReady();
        } catch (Exception e) {
            EMLog.e("video", "start preview fail " + e.getMessage());
            new android.app.AlertDialog.Builder(this)
                    .setMessage("相机预览失败")
                    .setPositiveButton("重试", new PreviewRetryListener(this))
                    .setNegativeButton("关闭", new CloseOnClickListener(this))
                    .show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the holder is refreshed; the preview is not restarted.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera goes away with the surface, so the next surfaceCreated opens it again.
        releaseCamera();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recorder_start) {
            startRecording();
        } else if (v.getId() == R.id.recorder_stop) {
            stopRecording();
            // The dialog cannot be cancelled, so the user must choose. If stopping failed,
            // videoPath is null and sending only closes the screen.
            new android.app.AlertDialog.Builder(this)
                    .setMessage("是否发送?")
                    .setPositiveButton("确定", new SendVideoClickListener(this))
                    .setNegativeButton("取消", new SendVideoCancelListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    private void startRecording() {
        if (camera == null) {
            initCamera();
        }
        // Checked a second time because initCamera may have failed.
        if (camera == null) {
            ToastUtils.showToast(this, "无法打开相机", Toast.LENGTH_SHORT);
            return;
        }
        // Each clip gets its own file, named by System.currentTimeMillis() with .mp4 added.
        File dir = new File(getExternalFilesDir(null), "video");
        dir.mkdirs();
        videoPath = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
        try {
            // The camera must be unlocked before MediaRecorder.setCamera so the recorder can use
            // it.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders, output
            // file and preview, then prepare and start. A different order throws
            // IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            EMLog.e("video", "start recording fail " + e.getMessage());
            // On any failure the recorder is released and the state stays not-recording, so the
            // buttons and chronometer stay as they were.
            releaseRecorder();
            ToastUtils.showToast(this, "录像失败", Toast.LENGTH_SHORT);
            return;
        }
        // Recording state is set only after start succeeded.
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        startButton.setVisibility(View.INVISIBLE);
        stopButton.setVisibility(View.VISIBLE);
        // The chronometer's base is the same start time, so it counts up from zero.
        chronometer.setBase(startTime);
        chronometer.start();
    }

    private void stopRecording() {
        if (!recording) {
            return;
        }
        // Cleared before stopping, so a later call, such as from onPause after the stop button,
        // returns at once.
        recording = false;
        chronometer.stop();
        stopTime = SystemClock.elapsedRealtime();
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was recorded, for
            // example after a very short clip. The partial file is then deleted.
            mediaRecorder.stop();
        } catch (Exception e) {
            EMLog.e("video", "stop recording fail " + e.getMessage());
            new File(videoPath).delete();
            videoPath = null;
        }
        releaseRecorder();
        startButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.INVISIBLE);
    }

    /** Scans the clip into the media store; MediaScanListener returns its uri and closes. */
    public void sendVideo(View view) {
        if (videoPath == null || !new File(videoPath).exists()) {
            finish();
            return;
        }
        // Whole seconds, cut off toward zero: 4.9 s of recording gives 4.
        int duration = (int) ((stopTime - startTime) / 1000);
        // The extras go on this activity's own intent.
        getIntent().putExtra("path", videoPath);
        getIntent().putExtra("dur", duration);
        // One scanner connection is created and then reused for later sends.
        if (mediaScanner == null) {
            mediaScanner = new MediaScannerConnection(this, new MediaScanListener(this));
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("processing...");
        // The dialog cannot be cancelled, so the user cannot back out while the scan runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        mediaScanner.connect();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before the camera is released.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onBackPressed() {
        // While recording, back asks first. ExitOnClickListener handles the confirm button, and
        // cancel leaves the recording running.
        if (recording) {
            new android.app.AlertDialog.Builder(this)
                    .setMessage("是否放弃录制?")
                    .setPositiveButton("确定", new ExitOnClickListener(this))
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends any recording, so the recorder never keeps running in the
        // background.
        stopRecording();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is released before the camera it uses.
        releaseRecorder();
        releaseCamera();
    }
}
