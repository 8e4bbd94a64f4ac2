/*
 * A like view that swaps its icon image and pulses it with a scale animation when liked, on top of
 * the count from TextLikeView. The icon is the ImageView with id icon in like_view_for_info_page.
 * LikeAnimationListener hides the count while the pulse runs.
 */
package com.calvelin.doubledate.views.like;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.BaseModel;

public class SimpleLikeView<T extends BaseModel> extends TextLikeView<T> {
    protected ImageView icon;
    protected AnimatorSet animatorSet;


    public SimpleLikeView(final Context context) {
        this(context, null);
    }

    public SimpleLikeView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleLikeView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        icon = (ImageView) findViewById(R.id.icon);
        AnimatorSet set = new AnimatorSet();
        // Scale values 1, 1.3, 1, 1.3, 1 over 400 ms give two pulses of 30% growth, each about 200
        // ms, on both axes together.
        ObjectAnimator oaX = ObjectAnimator.ofFloat(icon, "scaleX", 1f, 1.3f, 1f, 1.3f, 1f);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(icon, "scaleY", 1f, 1.3f, 1f, 1.3f, 1f);
        set.play(oaX).with(oaY);
        set.setDuration(400L);
        animatorSet = set;
        animatorSet.addListener(new LikeAnimationListener(this));
    }

    @Override
    protected int getDefaultId() {
        return R.layout.like_view_for_info_page;
    }

    @Override
    public void setData(T model) {
        super.setData(model);
        // Stops any pulse left over from a previous model before the icon is reset for the new
        // model's liked state.
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        if (liked) {
            icon.setImageResource(R.drawable.icon_channel_like_liked);
        } else {
            icon.setImageResource(R.drawable.icon_channel_like_default);
        }
    }

    @Override
    protected void onLikeStart() {
        // This clicked image differs from the liked image that setData uses, and it stays until
        // the next setData.
        icon.setImageResource(R.drawable.activity_info_like_icon_clicked);
        animatorSet.start();
        super.onLikeStart();
    }

    @Override
    protected void onUnlikeStart() {
        icon.setImageResource(R.drawable.activity_info_like_icon);
        super.onUnlikeStart();
    }

    @Override
    protected void toggleLike() {
        // Clicks are ignored while the pulse runs.
        if (!animatorSet.isRunning()) {
            super.toggleLike();
        }
    }
}
