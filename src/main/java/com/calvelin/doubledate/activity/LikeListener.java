/*
 * Receives the like view's callbacks for ActivityInfoActivity; only the two start callbacks act,
 * writing activityData.likeNum plus or minus one into likeCountView without changing likeNum.
 */
package com.calvelin.doubledate.activity;

/**
 * Keeps the like count under the like button in step with the taps: it shows the new count at once,
 * while the activity's count changes when the server confirms (HomeLikeCallback, HomeUnlikeCallback).
 */
class LikeListener implements com.calvelin.doubledate.views.like.LikeListener {

    final ActivityInfoActivity activity;

    LikeListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeStart() {
        if (activity.activityData != null) {
            // With likeNum 4 the view shows 5 while likeNum stays 4.
            activity.likeCountView.setText(String.valueOf(activity.activityData.likeNum + 1));
        }
    }

    @Override
    public void onUnlikeStart() {
        // A count of zero is never shown as -1; the text is left as it was.
        if (activity.activityData != null && activity.activityData.likeNum > 0) {
            activity.likeCountView.setText(String.valueOf(activity.activityData.likeNum - 1));
        }
    }

    @Override
    public void onLikeSucceeded() {
    }

    @Override
    public void onUnlikeSucceeded() {
    }
}
