/*
 * Screen where the user records a short voice clip and can attach a cropped cover photo, then
 * uploads both and returns the saved media to the caller. onCreate reads the launch extras, picks
 * the tip list for the chosen channel, shows the user's photo and restores any audio or picture
 * that was passed in. Recording runs between startRecording and stopRecording, which hold the wake
 * lock and switch the layout from record mode to playback mode; resetRecording returns to record
 * mode. Saving uploads the picture first if one was chosen, then the audio, and the upload
 * callbacks re-enter through onCoverUploaded and onMediaFileSaved. The hasContent and
 * discardEnabled flags decide whether leaving asks for confirmation.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.util.VoiceRecorder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.ConfigManager;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.VoicePlayClickListener;
import com.calvelin.doubledate.beans.ConfigBean;
import com.calvelin.doubledate.beans.MediaFile;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.widget.GradientTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordVoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same keys are used for the launch intent and for the result intent that returnResult
     * fills in.
     */
    public static final String EXTRA_MEDIA_FILE = "mediaFile";
    public static final String EXTRA_PIC_PATH = "picPath";
    public static final String EXTRA_AUDIO_PATH = "audioPath";
    public static final String EXTRA_AUDIO_LENGTH = "audioLength";
    public static final String EXTRA_CHANNEL_ID = "channel_id";

    VoiceRecorder voiceRecorder;
    /**
     * Clip length as reported by the recorder or passed in at launch. The display caps it at 60.
     */
    int audioLength;
    /**
     * Never null once onCreate has finished, so showNextTip can call size() without a check.
     */
    private List<String> audioTips;
    /**
     * Set at the end of onCreate and used only after the user acts, in takePhoto and
     * onActivityResult.
     */
    private String tempDir;

    ProgressDialog progressDialog;
    private ImageButton backButton;
    private MediaFile mediaFile;

    /**
     * Cover picture chosen on this screen or passed in. When it is empty, saveRecording falls back
     * to userPicPath.
     */
    private String picPath;

    private String userPicPath;

    private String audioPath;
    private String channelId;
    private SimpleDraweeView photoView;
    /**
     * Kept between the picker result and the crop result so that the second step can find the
     * first step's file.
     */
    private Uri captureUri;

    private RelativeLayout bubbleLayout;
    private ImageView voiceIcon;

    private TextView timeText;
    private GradientTextView tipText;
    private FrameLayout recordLayout;
    private ImageView recordButton;
    private RelativeLayout playLayout;
    private ImageView playButton;
    private TextView resetText;
    private TextView saveText;

    private Uri cropUri;

    /**
     * Capture results lead to REQUEST_CROP_CAPTURE, and pick results lead to REQUEST_CROP_PICK.
     */
    private static final int REQUEST_CAPTURE = 1865;
    private static final int REQUEST_PICK = 1866;
    private static final int REQUEST_CROP_CAPTURE = 1867;
    private static final int REQUEST_CROP_PICK = 1868;

    /**
     * Acquired in startRecording and released in stopRecording, resetRecording and onPause. Each
     * release is guarded by isHeld(), because releasing a reference-counted wake lock that is not
     * held throws.
     */
    PowerManager.WakeLock wakeLock;
    boolean recording = false;
    private TextView refreshText;
    /**
     * Starts at -1 so that the first showNextTip lands on index 0.
     */
    private int tipIndex = -1;
    private TextView holdText;
    private boolean discardEnabled = true;
    /**
     * Set to true by a finished recording or a cropped photo. resetRecording clears it only when
     * no picture is set.
     */
    private boolean hasContent = false;
    float progress = 0.0f;
    /**
     * Built when the field is initialised, so it exists before onCreate passes it to
     * VoiceRecorder.
     */
    private Handler voiceHandler = new RecordVoiceTimerHandler(this);
    ImageView bgImage;

    /**
     * Whatever the caller passes is read back in onCreate. requestCode comes back to the caller's
     * onActivityResult.
     */
    public static void launch(Activity activity, MediaFile mediaFile,String picPath, String audioPath,String channelId,int audioLength, int requestCode) {
        Intent intent = new Intent(activity, RecordVoiceActivity.class);
        intent.putExtra(EXTRA_MEDIA_FILE, mediaFile);
        intent.putExtra(EXTRA_PIC_PATH, picPath);
        intent.putExtra(EXTRA_AUDIO_PATH, audioPath);
        intent.putExtra(EXTRA_AUDIO_LENGTH, audioLength);
        intent.putExtra(EXTRA_CHANNEL_ID,channelId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!= null){
            mediaFile = getIntent().getParcelableExtra(EXTRA_MEDIA_FILE);
            picPath = getIntent().getStringExtra(EXTRA_PIC_PATH);
            audioPath = getIntent().getStringExtra(EXTRA_AUDIO_PATH);
            // audioLength defaults to 0 when absent, which keeps restoreExistingAudio from showing
            // playback.
            audioLength = getIntent().getIntExtra(EXTRA_AUDIO_LENGTH,0);
            channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
        }

        setContentView(R.layout.activity_record_voice);
        // A dim wake lock keeps the screen on while a recording is in progress.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        voiceRecorder = new VoiceRecorder(voiceHandler);

        // Views must be bound before resetRecording, restoreExistingAudio and showNextTip, because
        // all three touch them.
        bindViews();
        setupStatusBar();

        User currentUser = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        if(currentUser !=null){
            userPicPath = currentUser.picPath;
        }

        ConfigBean configBean;
        ConfigBean.PhotoChannel selectChannel = null;
        // the last channel matching the id wins
        if(!TextUtils.isEmpty(channelId)&&(configBean = (ConfigManager.getInstance().getConfig()))!=null&&configBean.photoChannel!=null){
            for(ConfigBean.PhotoChannel channel:configBean.photoChannel){
                if(channelId.equals(channel.id)) {
                    selectChannel = channel;
                }
            }
        }
        // Tips for the matched channel take priority, then the global config's tips, then an empty
        // list.
        if(selectChannel!=null&&selectChannel.activityAudioTip!=null){
            audioTips = selectChannel.activityAudioTip;
        }else if(ConfigManager.getInstance().getConfig()!=null) {
            audioTips = ConfigManager.getInstance().getConfig().activityAudioTip;
        }
        if(audioTips==null){
            audioTips = new ArrayList<>();
        }
        discardEnabled = true;
        hasContent = false;
        loadUserPhoto();
        recordButton.setOnTouchListener(new VoiceTouchListener(this));
        // Order matters: resetRecording puts the layout in record mode first, and
        // restoreExistingAudio may then switch it to playback.
        resetRecording();
        restoreExistingAudio();
        tipIndex = -1;
        showNextTip();
        tempDir = NetworkUtils.getImageDir();
    }

    private void takePhoto(){
        // The same fixed file is overwritten on every capture.
        captureUri = Uri.fromFile(new File(tempDir +"/record_temp.jpg"));
        NetworkUtils.showPhotoPicker(RecordVoiceActivity.this, REQUEST_CAPTURE, REQUEST_PICK, captureUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the previous picture in place.
        if(resultCode==RESULT_OK){
            String tempPath;
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    if (captureUri != null) {

                        // The camera image is cropped into a fixed file. The cropped file becomes
                        // the new cover when REQUEST_CROP_CAPTURE returns.
                        cropUri = Uri.fromFile(new File(tempDir + "/record_temp_crop.jpg"));
                        NetworkUtils.cropImage(this, REQUEST_CROP_CAPTURE, captureUri, cropUri);

                    } else {
                        ToastUtils.showToast(RecordVoiceActivity.this, "拍照失败", Toast.LENGTH_SHORT, 1);
                    }
                    break;
                case REQUEST_PICK:
                    if (data != null) {
                        // Resolves the picked content URI to a file path so that it can be handed
                        // to the crop step as a file URI.
                        tempPath = NetworkUtils.getPath(data.getData(), this);
                        Uri pickedUri = Uri.fromFile(new File(tempPath));

                        cropUri = Uri.fromFile(new File(tempDir + "/record_temp_crop.jpeg"));
                        NetworkUtils.cropImage(this, REQUEST_CROP_PICK, pickedUri, cropUri);
                    }
                    break;
                case REQUEST_CROP_CAPTURE:
                    if (cropUri != null) {
                        tempPath = NetworkUtils.getPath(cropUri, this);
                        // Each crop is compressed into a new file named with the current time, so
                        // earlier covers are not overwritten. The photo view, the blurred
                        // background and hasContent change only if that file exists.
                        File cropFile = new File(tempDir + "/" + System.currentTimeMillis() + ".jpeg");
                        picPath = cropFile.getAbsolutePath();
                        BitmapUtils.compress(tempPath, 750, picPath);
                        if (cropFile.exists()) {
                            Bitmap bitmap = BitmapUtils.decodeFile(cropFile.getAbsolutePath(), true);
                            photoView.setImageURI(Uri.fromFile(new File(picPath)));
                            showBackground(bitmap);
                            hasContent = true;
                        }
                    }
                    break;
                case REQUEST_CROP_PICK:
                    if (cropUri != null) {
                        tempPath = NetworkUtils.getPath(cropUri, this);
                        File cropFile = new File(tempDir + "/" + System.currentTimeMillis() + ".jpeg");
                        picPath = cropFile.getAbsolutePath();
                        BitmapUtils.compress(tempPath, 750, picPath);
                        if (cropFile.exists()) {
                            Bitmap bitmap = BitmapUtils.decodeFile(cropFile.getAbsolutePath(), true);
                            photoView.setImageURI(Uri.fromFile(new File(picPath)));
                            showBackground(bitmap);
                            hasContent = true;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Cycles through the tips with wrap-around. With three tips, the index goes -1 to 0, then 1,
     * 2, and back to 0. An empty list clears the text instead.
     */
    private void showNextTip() {
        if(audioTips.size()>0){
            tipIndex++;
            tipIndex = tipIndex % audioTips.size();
            tipText.setText(audioTips.get(tipIndex));
        }else{
            tipText.setText("");
        }
        // Because tipText scrolls, each new tip starts scrolled back to the top.
        tipText.scrollTo(0,0);
    }

    private void bindViews() {
        backButton = (ImageButton) findViewById(R.id.back_im);
        backButton.setOnClickListener(this);

        bgImage = (ImageView) findViewById(R.id.bg_img);

        photoView = (SimpleDraweeView) findViewById(R.id.photo);
        photoView.setOnClickListener(this);

        bubbleLayout = (RelativeLayout) findViewById(R.id.record_bubble);
        // The bubble stays hidden until a recording starts or existing audio is restored.
        bubbleLayout.setVisibility(View.INVISIBLE);
        timeText = (TextView) findViewById(R.id.time);
        voiceIcon = (ImageView) findViewById(R.id.voice_iv);
        refreshText = (TextView) findViewById(R.id.refresh_tv);
        refreshText.setOnClickListener(this);
        tipText = (GradientTextView) findViewById(R.id.tip);
        tipText.setMovementMethod(ScrollingMovementMethod.getInstance());

        recordLayout = (FrameLayout) findViewById(R.id.record_fl);
        holdText = (TextView) findViewById(R.id.hold_text);
        recordButton = (ImageView) findViewById(R.id.record_btn);

        playLayout = (RelativeLayout) findViewById(R.id.play_rl);
        playButton = (ImageView) findViewById(R.id.play);
        resetText = (TextView) findViewById(R.id.reset);
        resetText.setOnClickListener(this);
        saveText = (TextView) findViewById(R.id.save);
        saveText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_im:
                onBackPressed();
                break;
            case R.id.photo:
                takePhoto();
                break;
            case R.id.refresh_tv:
                showNextTip();
                break;
            case R.id.reset:
                resetRecording();
                break;
            case R.id.save:
                saveRecording();
                break;
        }
    }

    final void saveRecording() {
        // Silently does nothing unless there is some picture (a chosen one or the user's own) and
        // a recorded audio path.
        if((TextUtils.isEmpty(userPicPath)&&TextUtils.isEmpty(picPath))||voiceRecorder==null||TextUtils.isEmpty(audioPath))
            return;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在保存...");
        // The dialog cannot be dismissed by the user. It stays up until the save outcome is
        // handled.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // A chosen picture is uploaded under a new id before the audio. Otherwise the user's
        // picture path is passed directly as the image for uploadAudio.
        if(!TextUtils.isEmpty(picPath)){
            String uploadPictureId = IdGenerator.generateMediaImgId(DemoApplication.getCurrentUserId());
            DemoApplication.activityTracker.uploadFileWithMode(picPath, uploadPictureId, false, new RecordVoiceImageUploadCallback(this, uploadPictureId));
        }else{
            uploadAudio(userPicPath);
        }
    }

    final void notifySaveFailed() {
        // Posts to the shared main handler rather than running the failure task inline, so it can
        // be called from the upload callbacks.
        MainHandler.getHandler().post(new RecordVoiceSaveFailureTask(this));
    }

    // Accessors for the private steps used by the upload callbacks
    static void onCoverUploaded(RecordVoiceActivity activity, String imgUrl) {
        activity.uploadAudio(imgUrl);
    }

    static void onMediaFileSaved(RecordVoiceActivity activity, MediaFile media) {
        activity.applyMediaFile(media);
    }

    private void uploadAudio(final String imgUrl) {
        // A fresh audio id is generated on every save. imgUrl travels with the callback so the
        // saved media can reference the cover.
        String uploadAudioId = IdGenerator.generateAudioId(DemoApplication.getCurrentUserId());
        DemoApplication.activityTracker.uploadFileWithMode(audioPath, uploadAudioId, false, new RecordVoiceAudioUploadCallback(this, uploadAudioId, imgUrl));
    }

    /**
     * A null media object counts as a failed save. Otherwise it is stored first so that
     * returnResult puts it in the result.
     */
    private void applyMediaFile(MediaFile media) {
        if (media == null) {
            notifySaveFailed();
        } else {
            mediaFile = media;
            // The success task is only queued, while returnResult sets the result and finishes
            // right away on the calling thread.
            MainHandler.getHandler().post(new RecordVoiceSaveSuccessTask(this));
            returnResult();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback and throws away any recording in progress. Errors from
        // the recorder here are ignored.
        if (wakeLock.isHeld())
            wakeLock.release();
        if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }

        try {
            if(voiceRecorder.isRecording()){
                voiceRecorder.discardRecording();
            }
        } catch (Exception e) {
        }
    }

    final void startRecording() {
        // The bubble appears without its time or icon until stopRecording fills them in.
        recordButton.setImageResource(R.drawable.record_btn_smaller);
        holdText.setVisibility(View.GONE);
        bubbleLayout.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.GONE);
        voiceIcon.setVisibility(View.GONE);
        wakeLock.acquire();
        // Any clip still playing is stopped before the recorder starts, so the two do not overlap.
        if (VoicePlayClickListener.isPlaying) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        voiceRecorder.startRecording(null, "record", getApplicationContext());
        startBubbleAnimation();
    }

    private void startBubbleAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.record_voice_anim);
        bubbleLayout.startAnimation(anim);
    }

    private void stopBubbleAnimation() {
        bubbleLayout.clearAnimation();
    }

    final void stopRecording(){
        recordButton.setImageResource(R.drawable.record_btn);
        holdText.setVisibility(View.VISIBLE);
        stopBubbleAnimation();
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            // The return value picks the branch. A positive value is the length, -1011 is handled
            // as a permission refusal, and anything else is treated as too short.
            audioLength = voiceRecorder.stopRecoding();
            if (audioLength > 0) {
                // recordings longer than 60 seconds are shown as 60
                timeText.setVisibility(View.VISIBLE);
                // For example, 75 is shown as "60'" and 12 is shown as "12'".
                if(audioLength>60){
                    timeText.setText("60'");
                }else{
                    timeText.setText(audioLength + "'");
                }

                audioPath = voiceRecorder.getVoiceFilePath();
                // One listener drives both the bubble and the play button, so either of them plays
                // the new file.
                VoicePlayClickListener voicePlayClickListener = new VoicePlayClickListener(RecordVoiceActivity.this, audioPath, voiceIcon, playButton,false);
                bubbleLayout.setOnClickListener(voicePlayClickListener);
                voiceIcon.setVisibility(View.VISIBLE);
                playLayout.setVisibility(View.VISIBLE);
                recordLayout.setVisibility(View.GONE);
                playButton.setOnClickListener(voicePlayClickListener);
                hasContent = true;
            }else if(audioLength==-1011){
                // the recorder reports that recording permission is missing
                showPermissionDenied();
            } else {
                bubbleLayout.setVisibility(View.INVISIBLE);
                ToastUtils.showToast(getApplicationContext(), "录音时间太短啦",Toast.LENGTH_SHORT,1);
            }
        } catch (Exception e) {
            // Any recorder error puts the screen back into record mode.
            resetRecording();
            e.printStackTrace();
        }
    }

    private void showPermissionDenied() {
        // Resetting first ensures the dialog opens over a clean record-mode layout.
        resetRecording();
        DDAlertDialog alertDialog = new DDAlertDialog(this);
        alertDialog.setTitleText("没有权限啊");
        alertDialog.setContentText("您禁止了录音权限，没有办法录制语音邀请啦，您可以在设置或安全软件中重新授权");
        alertDialog.setSingleButtonText("好");
        // The dialog's only button is handled by the exit listener.
        alertDialog.setListener(new RecordVoiceExitDialogListener(this,alertDialog));
        alertDialog.show();
    }

    private void returnResult() {
        // Reuses the launch intent, so extras the caller set, such as the channel id, come back as
        // well. If mediaFile is null, the result is RESULT_OK with only those original extras.
        Intent intent = getIntent();
        if(mediaFile!=null){
            intent.putExtra(EXTRA_MEDIA_FILE, mediaFile);
            intent.putExtra(EXTRA_PIC_PATH, picPath);   //设置PicPath
            intent.putExtra(EXTRA_AUDIO_PATH, audioPath);
            intent.putExtra(EXTRA_AUDIO_LENGTH, audioLength);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only when there is something to lose. Otherwise it leaves with
        // RESULT_CANCELED.
        if(discardEnabled&&hasContent){
            DDAlertDialog alertDialog = new DDAlertDialog(this);
            alertDialog.setTitleText("不保存这段录音吗？");
            alertDialog.setContentText("语音邀请会有更多报名哦");
            alertDialog.setButtonTexts("不保存","保存");
            alertDialog.setListener(new RecordVoiceDialogListener(this,alertDialog));
            alertDialog.show();
        }else{
            cancel();
        }
    }

    final void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void restoreExistingAudio() {
        // Playback is restored only when a media file and a positive length were both passed in.
        // It uses audioPath exactly as given.
        if (mediaFile != null&&audioLength>0) {
            timeText.setVisibility(View.VISIBLE);
            if(audioLength>60){
                timeText.setText("60'");
            }else{
                timeText.setText(audioLength + "'");
            }
            VoicePlayClickListener voicePlayClickListener = new VoicePlayClickListener(RecordVoiceActivity.this, audioPath, voiceIcon, playButton,false);
            bubbleLayout.setVisibility(View.VISIBLE);
            bubbleLayout.setOnClickListener(voicePlayClickListener);
            voiceIcon.setVisibility(View.VISIBLE);
            playLayout.setVisibility(View.VISIBLE);
            recordLayout.setVisibility(View.GONE);
            playButton.setOnClickListener(voicePlayClickListener);
        }
        if(!TextUtils.isEmpty(picPath)){
            photoView.setImageURI(Uri.fromFile(new File(picPath)));
            // The background is blurred only when the picture file decodes. The photo view is set
            // either way.
            Bitmap bitmap = BitmapUtils.decodeFile(picPath, true);
            if(bitmap!=null){
                showBackground(bitmap);
            }
        }
    }

    final void resetRecording() {
        // Playback, the wake lock and any recording in progress are all stopped before the layout
        // returns to record mode. A recorder error while discarding is logged and does not stop
        // the reset.
        if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            if (voiceRecorder != null) {
                voiceRecorder.discardRecording();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A chosen picture still counts as content after a reset, so back still asks for
        // confirmation.
        if(TextUtils.isEmpty(picPath)){
            hasContent = false;
        }
        bubbleLayout.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.GONE);
        recordLayout.setVisibility(View.VISIBLE);
        playLayout.setVisibility(View.GONE);
        recording = false;
        recordButton.setImageResource(R.drawable.record_btn);
        holdText.setVisibility(View.VISIBLE);
        progress = 0f;
    }

    void showBackground(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Shrinks each side by 8 with integer division before blurring, so 750x1000 becomes
            // 93x125.
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width / 8, height / 8, false);
            Bitmap blurBitmap = BitmapUtils.blur(newBitmap);
            // The blurred bitmap is set through a posted runnable rather than directly.
            MainHandler.getHandler().post(new ImageBitmapRunnable(this,blurBitmap));
        }
    }

    private void setupStatusBar() {
        // From API 19 the layout is drawn under the status bar. API 21 and up make the bar
        // transparent, and 19–20 use the translucent flag. The spacer view is given the status
        // bar's height so content clears it.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            int statusBarHeight = DensityUtils.getStatusBarHeight();
            findViewById(R.id.status_bar_margin).setMinimumHeight(statusBarHeight);
        }
    }

    private void loadUserPhoto() {
        // Loads the current user's picture into the photo view, with a postprocessor that receives
        // this activity.
        ImageLoader.loadImage(photoView, userPicPath, new BitmapPostprocessor(this), null);
    }

}
