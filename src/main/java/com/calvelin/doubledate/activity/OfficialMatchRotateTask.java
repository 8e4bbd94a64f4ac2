/*
 * Advances the avatar ring by one step. headViews rotates left so the first view moves to slot 5,
 * which then shows the next avatar URL. It then notifies the fragment and posts stopTask to run
 * one second later.
 */
package com.calvelin.doubledate.activity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.utils.MainHandler;

class OfficialMatchRotateTask implements Runnable {
    final OfficialActivityMatchActivity activity;

    OfficialMatchRotateTask(OfficialActivityMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SimpleDraweeView temp = activity.headViews[0];
        for (int i = 0; i < 5; i++) {
            activity.headViews[i] = activity.headViews[i + 1];
        }
        activity.headViews[5] = temp;
        if (activity.avatarUrls != null && activity.avatarUrls.size() > 0) {
            activity.avatarIndex++;
            // The index wraps: with 4 URLs, index 3 becomes 0. A null or empty list skips the new
            // avatar, but the views still rotate.
            activity.avatarIndex = activity.avatarIndex % activity.avatarUrls.size();
            activity.showAvatar(activity.avatarIndex, activity.headViews[5]);
        }
        activity.notifyFragmentFinished();
        MainHandler.getHandler().postDelayed(activity.stopTask, 1000L);
    }
}
