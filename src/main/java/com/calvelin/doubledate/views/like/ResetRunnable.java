/*
 * Ends a CardLikeView's like animation. It shows the count text, stops the frames and leaves frame
 * 24 on screen, the frame setData uses for a liked model.
 */
package com.calvelin.doubledate.views.like;

import android.view.View;

class ResetRunnable implements Runnable {
    final CardLikeView cardLikeView;

    ResetRunnable(CardLikeView likeView) {
        this.cardLikeView = likeView;
    }

    @Override
    public void run() {
        if (cardLikeView.textView != null) {
            cardLikeView.textView.setVisibility(View.VISIBLE);
        }
        cardLikeView.animation.stop();
        cardLikeView.animation.selectDrawable(24);
    }
}
