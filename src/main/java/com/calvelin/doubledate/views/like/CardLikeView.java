/*
 * A like view that plays a frame animation on its icon when liked, on top of the count from
 * TextLikeView. The animation is the drawable of the ImageView with id icon in the like_view
 * layout. A posted ResetRunnable stops it after one second and leaves frame 24 showing, which is
 * also the frame setData selects for a liked model.
 */
package com.calvelin.doubledate.views.like;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.utils.MainHandler;

/**
 * a AnimationDrawable based implement of LikeView
 */
public class CardLikeView<T extends BaseModel> extends TextLikeView<T> {
    protected AnimationDrawable animation;
    private Runnable resetRunnable = new ResetRunnable(this);

    public CardLikeView(final Context context) {
        this(context, null);
    }

    public CardLikeView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardLikeView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ImageView icon = (ImageView) findViewById(R.id.icon);
        animation = (AnimationDrawable) icon.getDrawable();
    }

    @Override
    protected int getDefaultId() {
        return R.layout.like_view;
    }

    @Override
    public void setData(T model) {
        super.setData(model);
        // Rebinding during the animation cancels the pending reset and runs it at once, so the new
        // model never shows the old model's animation.
        if (animation.isRunning()) {
            MainHandler.getHandler().removeCallbacks(resetRunnable);
            resetRunnable.run();
        }
        if (liked) {
            animation.selectDrawable(24);
        } else {
            animation.selectDrawable(0);
        }
    }

    @Override
    protected void onLikeStart() {
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
        animation.start();
        // The reset runs one second after the start and restores the count text hidden above.
        MainHandler.getHandler().postDelayed(resetRunnable, 1000);
        super.onLikeStart();
    }

    @Override
    protected void onUnlikeStart() {
        animation.selectDrawable(0);
        super.onUnlikeStart();
    }

    @Override
    protected void toggleLike() {
        // Clicks are ignored while the frames play, so a quick second click cannot unlike.
        if (!animation.isRunning()) {
            super.toggleLike();
        }
    }
}
