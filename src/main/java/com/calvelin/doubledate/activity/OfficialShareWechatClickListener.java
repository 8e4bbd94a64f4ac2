/*
 * Shares the official activity's infoUrl to a friend with the given title. Before that it sends an
 * official_sharewechat_click event with the activity title and an OfficialActivityEvent tagged
 * share_friend for the activity id. The share dialog is dismissed after the share call.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.analytics.record.OfficialActivityEvent;
import com.calvelin.doubledate.utils.ShareUtils;

class OfficialShareWechatClickListener implements View.OnClickListener {
    final OfficialActivityActivity activity;
    final String shareTitle;
    final WechatShareDialog dialog;

    OfficialShareWechatClickListener(OfficialActivityActivity activity, String shareTitle, WechatShareDialog dialog) {
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("official_sharewechat_click")
                .addParam("activity_theme",
                        activity.activity.title)
                .send();
        new OfficialActivityEvent(activity.activityId, "share_friend").send();
        // The title goes in the third argument here, while the moment share passes it second.
        ShareUtils.getInstance().shareToFriend(activity.activity.infoUrl,
                null, shareTitle, null);
        dialog.dismiss();
    }
}
