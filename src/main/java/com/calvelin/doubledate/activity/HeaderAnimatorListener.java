/*
 * Controls the profile's pokeAnimView around an animation. It shows the view at full scale and
 * opacity when the animation starts, and hides it with GONE when the animation ends or is
 * cancelled.
 */
package com.calvelin.doubledate.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HeaderAnimatorListener extends AnimatorListenerAdapter {
    final PersonalProfileActivity activity;

    HeaderAnimatorListener(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.pokeAnimView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.pokeAnimView.setVisibility(View.VISIBLE);
        // Scale and alpha are set back to 1 at every start, so each run begins from the same state
        // whatever an earlier run left on the view.
        activity.pokeAnimView.setScaleX(1f);
        activity.pokeAnimView.setScaleY(1f);
        activity.pokeAnimView.setAlpha(1f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        activity.pokeAnimView.setVisibility(View.GONE);
    }
}
