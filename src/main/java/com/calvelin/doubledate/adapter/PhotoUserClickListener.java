/*
 * Click handler on a photo row's author. It opens that user's profile as another user's profile,
 * using the feed adapter's context and the photo's userId, which is read when the tap happens.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;

/**
 * Opens the profile of a photo's author.
 */
class PhotoUserClickListener implements View.OnClickListener {
    final FindPhotoAdapter adapter;
    final PhotoBean photo;

    PhotoUserClickListener(FindPhotoAdapter adapter, PhotoBean photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        PersonalProfileActivity.launchFromContext(adapter.context, photo.userId, PersonalProfileActivity.TYPE_OTHER);
    }
}
