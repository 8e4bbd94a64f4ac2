package com.calvelin.doubledate.activity;

/**
 * Keeps the like count under the like button in step with the taps; the count is changed at once
 * and not again when the server confirms.
 */
class LikeListener implements com.calvelin.doubledate.views.like.LikeListener {

    final ActivityInfoActivity activity;

    LikeListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeStart() {
        if (activity.activityData != null) {
            activity.activityData.likeNum++;
            activity.likeCountView.setText(String.valueOf(activity.activityData.likeNum));
        }
    }

    @Override
    public void onUnlikeStart() {
        if (activity.activityData != null && activity.activityData.likeNum > 0) {
            activity.activityData.likeNum--;
            activity.likeCountView.setText(String.valueOf(activity.activityData.likeNum));
        }
    }

    @Override
    public void onLikeSucceeded() {
    }

    @Override
    public void onUnlikeSucceeded() {
    }
}
