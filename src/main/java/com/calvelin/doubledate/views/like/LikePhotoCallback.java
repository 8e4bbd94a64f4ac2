/*
 * Passes a successful like-photo request on to the view's success hook. A failure is ignored, so
 * no hook runs and the view keeps the state it set when the request was sent.
 */
package com.calvelin.doubledate.views.like;

import com.calvelin.doubledate.manager.ResultCallback;

class LikePhotoCallback implements ResultCallback<Object> {
    final BaseLikeView likeView;

    LikePhotoCallback(BaseLikeView likeView) {
        this.likeView = likeView;
    }

    @Override
    public void onSuccess(final Object json) {
        likeView.onLikeSucceeded();
    }

    @Override
    public void onFailure(final Object... args) {
        //do nothing
    }
}
