package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.MatchHeadBean;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Loads avatars of the other gender, fills all six views, then fetches match info.
 */
class MatchHeadCallback implements ResultCallback<MatchHeadBean> {
    final OfficialActivityMatchActivity activity;

    MatchHeadCallback(OfficialActivityMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MatchHeadBean matchHeadBean) {
        // Gender 2 sees male avatars; any other value sees female ones.
        if (activity.currentUser.gender == 2) {
            activity.avatarUrls = matchHeadBean.picPathsMale;
        } else {
            activity.avatarUrls = matchHeadBean.picPathsFemale;
        }
        for (int i = 0; i < 6; i++) {
            activity.showAvatar(i, activity.headViews[i]);
        }
        // Starts the rotation after the six shown; with 4 URLs, 5 % 4 gives 1. An empty list
        // starts at 0.
        activity.avatarIndex = activity.avatarUrls.isEmpty() ? 0 : 5 % activity.avatarUrls.size();
        activity.findViewById(R.id.anim_view).animate().alpha(1.0f).setDuration(500L).start();

        activity.hint = matchHeadBean.tip;
        // Called after the hint is set, since the result fragment's arguments read it.
        activity.fetchMatchInfo();
    }

    @Override
    public void onFailure(Object... errorMsg) {
        // Avatars are decorative; still load match info so the screen does not stall.
        activity.fetchMatchInfo();
    }
}
