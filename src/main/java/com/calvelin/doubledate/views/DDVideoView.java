/*
 * Plays a video from a path in a SurfaceView through a MediaPlayer, with a cover image, play
 * button, seek bar, time text and fullscreen button; styled attributes decide which controls
 * appear. A touch shows the controls, and once the player is prepared a delayed task fades them
 * out again, using two 200 ms alpha animators. Play and pause are marked on a PlayStateObservable
 * that has an observer attached. Listener objects holding this view receive the player, surface,
 * seek bar and attach events. Call setPath before prepare. Seeks made before preparation go into
 * pendingSeekPosition, and setMediaPlayer releases any old player before wiring a new one.
 */
package com.calvelin.doubledate.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.StyleableAttrs;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.MainHandler;

public class DDVideoView extends FrameLayout {
    /**
     * Starts true, so the first showControls only cancels a pending hide. Both showControls and
     * hideControls flip this flag before animating, so repeated calls do not restart a fade.
     */
    private boolean controlsVisible = true;
    private SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    ImageView playButton;
    SeekBar seekBar;
    TextView leftTimeText;
    ImageView fullscreenButton;
    SimpleDraweeView coverImage;
    MediaPlayer mediaPlayer;
    ViewGroup container;
    int savedVisibility;

    boolean isFullScreen = false;
    private String imagePath;
    private String path;
    private Runnable hideControlsRunnable = new ControlsRefreshTask(this);
    boolean prepared;
    private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);
    Runnable progressRunnable = new ProgressUpdateTask(this);
    int pendingSeekPosition = 0;
    boolean showPlayButton;
    boolean showSeekBar;
    boolean showFullscreenButton;
    boolean showLeftTime;
    private boolean soundEnabled;
    private boolean looping;
    PlayStateObservable stateObservable;
    private Animator showAnimator, hideAnimator;
    WindowManager windowManager;

    public DDVideoView(Context context) {
        this(context, null);
    }

    public DDVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so all setup lives in this one.
     */
    public DDVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(getResources().getColor(R.color.black));

        inflate(context, R.layout.ddvideo_view, this);
        surfaceView = (SurfaceView) findViewById(R.id.video_view);
        surfaceHolder = surfaceView.getHolder();
        playButton = (ImageView) findViewById(R.id.play_btn);
        seekBar = (SeekBar) findViewById(R.id.seek);
        leftTimeText = (TextView) findViewById(R.id.left_time);
        fullscreenButton = (ImageView) findViewById(R.id.fullscreen_btn);
        coverImage = (SimpleDraweeView) findViewById(R.id.image);

        // Attributes are read by index: 0 play button, 1 seek bar, 2 fullscreen button, 3 time
        // text, 4 looping, 5 sound. All default to true except looping, which defaults to false.
        final TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.DDVideoView);
        showPlayButton = array.getBoolean(0, true);
        showSeekBar = array.getBoolean(1, true);
        showFullscreenButton = array.getBoolean(2, true);
        showLeftTime = array.getBoolean(3, true);
        soundEnabled = array.getBoolean(5, true);
        looping = array.getBoolean(4, false);
        array.recycle();
        if (!showPlayButton) {
            playButton.setVisibility(GONE);
        }
        if (!showSeekBar) {
            seekBar.setVisibility(GONE);
        }
        if (!showFullscreenButton) {
            fullscreenButton.setVisibility(GONE);
        }
        if (!showLeftTime) {
            leftTimeText.setVisibility(GONE);
        }

        // The observer is attached before any player exists, so the first markPlaying or
        // markPaused already reaches it.
        stateObservable = new PlayStateObservable(this);
        stateObservable.addObserver(new PlayStateObserver(this));

        addOnAttachStateChangeListener(new AttachStateListener(this));

        // Sound and looping are read above because setMediaPlayer applies them. mediaPlayer is
        // still null at this point, so nothing is released.
        setMediaPlayer(new MediaPlayer());
        surfaceHolder.addCallback(new SurfaceCallback(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        playButton.setOnClickListener(new PlayPauseClickListener(this));

        // The show animator runs alpha from 0 to 1 and the hide animator from 1 to 0, each over
        // 200 ms. showControls and hideControls cancel the opposite animator before starting their
        // own.
        final ValueAnimator showValueAnimator = ValueAnimator.ofFloat(0, 1);
        showValueAnimator.addUpdateListener(new VideoAlphaListener(this));
        showValueAnimator.addListener(new ControlsShowListener(this));
        showValueAnimator.setDuration(200);
        showAnimator = showValueAnimator;

        final ValueAnimator hideValueAnimator = ValueAnimator.ofFloat(1, 0);
        hideValueAnimator.addUpdateListener(new ControlsAlphaListener(this));
        hideValueAnimator.addListener(new ControlsHideListener(this));
        hideValueAnimator.setDuration(200);
        hideAnimator = hideValueAnimator;

        fullscreenButton.setOnClickListener(new FullScreenClickListener(this));

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @TargetApi(21)
    public DDVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d("bingbing_touch", ev.toString());
        showControls();
        scheduleHideControls();
        return super.onInterceptTouchEvent(ev);
    }

    final void showControls() {
        // Removing the pending hide first means a touch while the controls are visible extends
        // their time on screen. For example, touches at 0 ms and 1500 ms hide them at 3500 ms, not
        // at 2000 ms.
        MainHandler.getHandler().removeCallbacks(hideControlsRunnable);
        if (!controlsVisible) {
            controlsVisible = true;
            if (hideAnimator.isRunning()) {
                hideAnimator.cancel();
            }
            if (!showAnimator.isRunning()) {
                showAnimator.start();
            }
        }
    }

    final void scheduleHideControls() {
        // Until the player is prepared, no hide is ever posted, so the controls stay on screen
        // while loading.
        if (prepared) {
            MainHandler.getHandler().postDelayed(hideControlsRunnable, 2000);
        }
    }

    final void hideControls() {
        if (controlsVisible) {
            controlsVisible = false;
            if (showAnimator.isRunning()) {
                showAnimator.cancel();
            }
            if (!hideAnimator.isRunning()) {
                hideAnimator.start();
            }
        }
    }

    public void startObserving() {
        stateObservable.markPlaying();
    }

    public void stopObserving() {
        stateObservable.markPaused();
    }

    public void setImagePath(String url) {
        imagePath = url;
        coverImage.setVisibility(VISIBLE);
        ImageLoader.display(coverImage, url, ImageSize.SIZE_DEFAULT);
    }

    public void setPath(String path) {
        this.path = path;
    }

    final void updateProgress() {
        // A non-positive duration resets progress to 0 and leaves max unchanged. Otherwise max is
        // the duration in ms, so progress maps one to one: a 30000 ms video at position 12000 puts
        // the thumb at 40%.
        final int duration = mediaPlayer.getDuration();
        if (duration > 0) {
            final int currentPosition = mediaPlayer.getCurrentPosition();
            seekBar.setMax(duration);
            seekBar.setProgress(currentPosition);
        } else {
            seekBar.setProgress(0);
        }
    }

    public void seekTo(int progress) {
        // Before preparation the position is only stored. After preparation playback is marked
        // paused before the seek starts.
        if (prepared) {
            stateObservable.markPaused();
            mediaPlayer.seekTo(progress);
        } else {
            pendingSeekPosition = progress;
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        // Asking for the current mode does nothing. Entering forces landscape and exiting forces
        // portrait, and each posts its task 200 ms later. On exit, any failure to remove this view
        // from the WindowManager is ignored.
        if (this.isFullScreen != isFullScreen) {
            stateObservable.markPaused();
            coverImage.setVisibility(VISIBLE);
            if (!this.isFullScreen) {
                this.isFullScreen = true;
                // Requires the context to be an Activity; any other context makes this cast throw
                // ClassCastException.
                final Activity activity = (Activity) getContext();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                MainHandler.getHandler().postDelayed(new EnterFullScreenTask(this), 200);
            } else {
                this.isFullScreen = false;
                try {
                    windowManager.removeView(this);
                } catch (Exception e) {
                }
                final Activity activity = (Activity) getContext();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                MainHandler.getHandler().postDelayed(new ExitFullScreenTask(this), 200);
            }
        }
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void prepare() {
        coverImage.setVisibility(VISIBLE);
        // An empty path prepares nothing, so prepared stays false and the controls never
        // auto-hide. Preparation is asynchronous and ends in the prepared listener. Any exception,
        // such as setting a data source on a player that already has one, is only printed.
        if (!TextUtils.isEmpty(path)) {
            try {
                mediaPlayer.setDataSource(path);
                if (Build.VERSION.SDK_INT >= 16) {
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                }
                mediaPlayer.prepareAsync();
                mediaPlayer.setDisplay(surfaceHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        // A released MediaPlayer cannot be prepared again, so another playback needs
        // setMediaPlayer with a fresh player first.
        coverImage.setVisibility(VISIBLE);
        stopObserving();
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        // The current player is stopped and released first. Failures are swallowed so that a
        // player in a bad state is still replaced.
        if (this.mediaPlayer != null) {
            try {
                this.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayer.setOnPreparedListener(preparedListener);
        this.mediaPlayer.setOnCompletionListener(completionListener);
        this.mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        this.mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
        this.mediaPlayer.setOnErrorListener(new ErrorListener(this));
        // Sound and looping come from the styled attributes and are applied again to every new
        // player.
        if (!soundEnabled) {
            this.mediaPlayer.setVolume(0, 0);
        }
        if (looping) {
            this.mediaPlayer.setLooping(true);
        }
        try {
            this.mediaPlayer.setDisplay(surfaceHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new player starts unprepared, so seeks are stored and the controls do not auto-hide
        // until prepared is set again.
        prepared = false;
    }
}
