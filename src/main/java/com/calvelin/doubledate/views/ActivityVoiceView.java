/*
 * Cover image layout with a VoiceView placed on top. The constructor inflates the cover layout,
 * reads the overlay's size, placement and corner radius from XML attributes, adds the overlay
 * either centered or at the top-left, and rounds the cover when a radius is set. The public
 * methods pass image loading to ImageLoader, and pass visibility, play state and both progress
 * values to the overlay.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.StyleableAttrs;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.ImageLoader;

import java.io.File;

/**
 * 活动封面视图，可叠加语音view
 */
public class ActivityVoiceView extends FrameLayout {

    private SimpleDraweeView coverImage;
    private VoiceView voiceView;

    // 子视图布局方式
    private int layoutCenter=0;
    /**
     * Placement codes for the attribute at index 2; any value other than 1 centers the overlay.
     */
    private int layoutTopLeft=1;

    public ActivityVoiceView(Context context) {
        this(context, null);
    }

    public ActivityVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 默认居中
    public ActivityVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating first places the cover beneath the voice view, since a FrameLayout draws
        // children added later on top. The voice view is built with the same attributes and style
        // as this layout.
        View.inflate(context, R.layout.activity_voice_view, this);
        // 声音view
        voiceView = new VoiceView(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ActivityVoiceView);
        // 语音view默认宽高24dp
        float defaultWidth = DensityUtils.dpToPx(24, context);
        // Width and height come from attribute indices 0 and 1 and default to 24dp each; they are
        // truncated to whole pixels for the layout params.
        float defaultHeight = DensityUtils.dpToPx(24, context);
        // 尺寸数据
        final float width = typedArray.getDimension(0, defaultWidth);
        final float height = typedArray.getDimension(1, defaultHeight);
        // A layout code of 1 pins the overlay to the top-left with 15dp margins; every other value
        // centers it with no margins.
        int layout = typedArray.getInt(2, layoutCenter);
        float roundRadius = typedArray.getDimension(3, 0);
        // 设置语音view尺寸
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height);
        if (layout == layoutTopLeft) {
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = DensityUtils.dpToPx(15, context);
            params.topMargin = DensityUtils.dpToPx(15, context);
        } else {
            params.gravity = Gravity.CENTER;
        }
        // The styled attributes are read in full before recycle, because the array must not be
        // used afterwards.
        addView(voiceView, params);
        // 回收样式
        typedArray.recycle();
        coverImage = (SimpleDraweeView) findViewById(R.id.img);
        // The radius defaults to 0, which leaves the cover corners square.
        if(roundRadius > 0) {
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(roundRadius);
            coverImage.getHierarchy().setRoundingParams(roundingParams);
        }
    }

    @TargetApi(21)
    public ActivityVoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 加载头像url
     */
    public void loadCoverUrl(String url) {
        ImageLoader.loadUrl(coverImage, url);
    }

    /**
     * 加载本地头像文件
     */
    public void loadCoverFile(String path) {
        // The local path is wrapped as a file URI so the same loader can handle it.
        File file = new File(path);
        ImageLoader.loadUri(coverImage, Uri.fromFile(file));
    }

    /**
     * 设置语音view显示或影藏
     */
    public void setVoiceViewVisibility(int visibility) {
        voiceView.setVisibility(visibility);
    }

    /**
     * 设置语音view播放状态
     */
    public void setPlay(boolean isPlay) {
        voiceView.setPlay(isPlay);
    }

    public void setProgress(float progress){
        voiceView.setProgress(progress);
    }

    public void setProgress2(float progress){
        voiceView.setProgress2(progress);
    }

}
