/*
 * Opens the profile of a photo's author when the avatar row is tapped, after sending an analytics
 * event for that user. The profile is launched by bean.userId with the extra argument 5.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.photo.PhotoBean;

class PhotoAvatarClickListener implements View.OnClickListener {
    final PhotoDetailCallback parent;
    final PhotoBean bean;

    PhotoAvatarClickListener(PhotoDetailCallback parent, PhotoBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("activity_avatar_click").withUser(bean.user()).send();
        PersonalProfileActivity.launchByUid(parent.activity, bean.userId, 5);
    }
}
