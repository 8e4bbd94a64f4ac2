/*
 * Shares the official activity's infoUrl to moments with the given title. Before that it sends an
 * official_sharepost_click event carrying the activity title and an OfficialActivityEvent tagged
 * share_moment for the activity id. The share dialog is dismissed last.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.analytics.record.OfficialActivityEvent;
import com.calvelin.doubledate.utils.ShareUtils;

class OfficialShareMomentClickListener implements View.OnClickListener {
    final OfficialActivityActivity activity;
    final String shareTitle;
    final WechatShareDialog dialog;

    OfficialShareMomentClickListener(OfficialActivityActivity activity, String shareTitle, WechatShareDialog dialog) {
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("official_sharepost_click")
                .addParam("activity_theme",
                        activity.activity.title)
                .send();
        new OfficialActivityEvent(activity.activityId, "share_moment").send();
        // The title goes in the second argument here, while the friend share passes it third.
        ShareUtils.getInstance().shareToMoment(activity.activity.infoUrl,
                shareTitle, null, null);
        dialog.dismiss();
    }
}
