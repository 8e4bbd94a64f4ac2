/*
 * Copies a fetched OfficialActivity into the officialactivity bean that RecommendActivityActivity
 * holds, then fills the screen's picture and text views from that copy.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.StringFormatUtils;

/**
 * The official activity of the team-up screen: picture, time, place, price and restriction.
 */
class RecommendActivityDetailCallback implements ResultCallback<OfficialActivity> {

    final RecommendActivityActivity activity;

    RecommendActivityDetailCallback(RecommendActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OfficialActivity data) {
        // A null result or a closing screen leaves everything unchanged.
        if (activity.isFinishing() || data == null) {
            return;
        }
        // The screen keeps the older form of the activity; the price there is the yuan text.
        com.calvelin.doubledate.beans.officialactivity.OfficialActivity info =
                new com.calvelin.doubledate.beans.officialactivity.OfficialActivity();
        info.id = data.id;
        info.picPath = data.picPath;
        info.title = data.title;
        info.detail = data.detail;
        info.timeLimit = data.timeLimit;
        // centsToYuan turns the fetched price into the text stored here; the view adds 元 after it.
        info.price = StringFormatUtils.centsToYuan(data.price);
        info.address = data.address;
        info.restriction = data.restriction;
        info.infoUrl = data.infoUrl;
        info.groupId = data.groupId;
        // joinNum and matchNum are stored under the bean's joinCount and successCount.
        info.joinCount = data.joinNum;
        info.successCount = data.matchNum;
        // The copy is stored on the activity before the views are filled, so later actions on the
        // screen see the same data.
        activity.activity = info;
        ImageLoader.load(activity.topPic, info.picPath, ImageSize.SIZE_DEFAULT, false);
        activity.timeText.setText(info.timeLimit);
        activity.locationText.setText(info.address);
        activity.moneyText.setText(info.price + "元");
        activity.restrictionText.setText(info.restriction);
    }

    /**
     * Failure leaves the views and the stored activity unchanged.
     */
    @Override
    public void onFailure(Object... error) {
    }
}
