/*
 * Click handler for a photo's view count. Each constructor copies only the adapter's context and
 * the photo's id, so later changes to the photo object do not affect the tap.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.View;

import com.calvelin.doubledate.activity.BrowseUsersActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;

/**
 * Opens the list of users who viewed a photo.
 */
class PhotoBrowseClickListener implements View.OnClickListener {
    final Context context;
    final String photoId;

    /**
     * All three constructors reduce their source to the same context and id pair, so onClick does
     * not depend on which list created the handler.
     */
    PhotoBrowseClickListener(FindPhotoAdapter adapter, PhotoBean photo) {
        this.context = adapter.context;
        this.photoId = photo.id;
    }

    PhotoBrowseClickListener(DoubleTimeLineAdapter adapter, PhotoBean photo) {
        this.context = adapter.context;
        this.photoId = photo.id;
    }

    /**
     * This photo type keeps its id in picId instead of id.
     */
    PhotoBrowseClickListener(DoubleSpaceAdapter adapter, com.calvelin.doubledate.beans.PhotoBean photo) {
        this.context = adapter.context;
        this.photoId = photo.picId;
    }

    @Override
    public void onClick(View view) {
        BrowseUsersActivity.startFromContext(context, "photo", photoId);
    }
}
