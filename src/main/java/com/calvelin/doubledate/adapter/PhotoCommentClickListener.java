package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.View;

import com.calvelin.doubledate.activity.DoublePhotoActivity;

/**
 * Opens a photo's detail page; from a comment button it opens with the comment box and scrolled
 * to the comments.
 */
class PhotoCommentClickListener implements View.OnClickListener {
    final Context context;
    final String photoId;
    final int position;
    final boolean toComments;

    PhotoCommentClickListener(FindPhotoAdapter adapter, String photoId, int position) {
        this(adapter, photoId, position, true);
    }

    PhotoCommentClickListener(FindPhotoAdapter adapter, String photoId, int position, boolean toComments) {
        this.context = adapter.context;
        this.photoId = photoId;
        this.position = position;
        this.toComments = toComments;
    }

    PhotoCommentClickListener(DoubleSpaceAdapter adapter, com.calvelin.doubledate.beans.PhotoBean photo) {
        this.context = adapter.context;
        this.photoId = photo.picId;
        this.position = -1;
        this.toComments = true;
    }

    @Override
    public void onClick(View view) {
        DoublePhotoActivity.start(context, photoId, toComments, toComments);
    }
}
