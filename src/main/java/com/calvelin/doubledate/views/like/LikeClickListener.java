/*
 * Forwards every click to the view's toggleLike, where the login check and the subclasses'
 * animation guards decide whether anything happens.
 */
package com.calvelin.doubledate.views.like;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final BaseLikeView likeView;

    LikeClickListener(BaseLikeView likeView) {
        this.likeView = likeView;
    }

    @Override
    public void onClick(final View view) {
        likeView.toggleLike();
    }
}
