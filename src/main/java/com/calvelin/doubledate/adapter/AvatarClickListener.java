/*
 * Tapping an avatar sends an analytics event tagged with the photo's user, then opens that user's
 * profile screen by userId, using the adapter's host activity as context.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.photo.PhotoBean;

class AvatarClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    final PhotoBean photo;

    AvatarClickListener(ChannelDataAdapter adapter, PhotoBean photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("activity_avatar_click").withUser(photo.user()).send();
        PersonalProfileActivity.launchByUid(adapter.activity, photo.userId, 5);
    }
}
