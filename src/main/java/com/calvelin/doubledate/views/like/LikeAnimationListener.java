/*
 * Hides a SimpleLikeView's count text while its scale animation runs. It shows the text again when
 * the animation ends or is cancelled.
 */
package com.calvelin.doubledate.views.like;

import android.animation.Animator;
import android.view.View;

class LikeAnimationListener implements Animator.AnimatorListener {
    final SimpleLikeView simpleLikeView;

    LikeAnimationListener(SimpleLikeView likeView) {
        this.simpleLikeView = likeView;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        if (simpleLikeView.textView != null) {
            simpleLikeView.textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        if (simpleLikeView.textView != null) {
            simpleLikeView.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        // Cancelling restores the text too, because setData cancels a running animation when the
        // view is rebound.
        if (simpleLikeView.textView != null) {
            simpleLikeView.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        //do nothing
    }
}
