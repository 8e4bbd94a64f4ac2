package com.calvelin.doubledate.views.like;

import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Passes a successful unlike request for an activity on to the view's unlike success hook. A
 * failure is ignored and leaves the view's state as already set.
 */
class UnlikeActivityCallback implements ResultCallback<Object> {
    final BaseLikeView likeView;

    UnlikeActivityCallback(BaseLikeView likeView) {
        this.likeView = likeView;
    }

    @Override
    public void onSuccess(final Object json) {
        likeView.onUnlikeSucceeded();
    }

    @Override
    public void onFailure(final Object... args) {
        //do nothing
    }
}
