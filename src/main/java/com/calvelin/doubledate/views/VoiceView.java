/*
 * Draws a play/stop icon on top of what CircleDoubleProgressView draws. setPlay swaps the current
 * drawable and requests a redraw only when the state actually changes. onDraw lets the parent draw
 * first, then centres the chosen drawable in the padded area at 1.2 times its intrinsic size.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.calvelin.doubledate.R;

/**
 * 带有圈圈动画的播放音频的view
 */
public class VoiceView extends CircleDoubleProgressView {
    private boolean playing = false;

    private int playDrawableId;
    private int stopDrawableId;
    private Drawable currentDrawable;

    /**
     * This constructor sets no drawable ids or currentDrawable; only the other three constructors
     * prepare them.
     */
    @TargetApi(21)
    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        playDrawableId = R.drawable.btn_home_voice_play;
        stopDrawableId = R.drawable.btn_home_voice_stop;
        // playing starts false, so the play icon is shown first.
        currentDrawable = getResources().getDrawable(playDrawableId);
    }

    public boolean getPlay(){
        return playing;
    }

    /**
     * Playing shows the stop icon and not playing shows the play icon. postInvalidate allows this
     * to be called from a non-UI thread.
     */
    public void setPlay (boolean play) {
        if (play != playing){
            playing = play;
            if (playing){
                currentDrawable = getResources().getDrawable(stopDrawableId);
            }else {
                currentDrawable = getResources().getDrawable(playDrawableId);
            }
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: an intrinsic height of 40px is drawn 48px tall.
        int drawableHeight = (int) (currentDrawable.getIntrinsicHeight() * 1.2F);
        int drawableWidth = (int) (currentDrawable.getIntrinsicWidth() * 1.2F);

        // This is the centre of the content box. For example, width 200 with 10 left and 30 right
        // padding gives (200-40)/2+10 = 90.
        int centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
                + getPaddingLeft();
        int centerY = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2
                + getPaddingTop();
        // Bounds are centre plus or minus half the size. With odd sizes the integer halves lose a
        // pixel: width 49 is drawn as 24+24 = 48.
        currentDrawable.setBounds(centerX - drawableWidth / 2, centerY - drawableHeight / 2, centerX
                + drawableWidth / 2, centerY + drawableHeight / 2);
        currentDrawable.draw(canvas);
    }
}
