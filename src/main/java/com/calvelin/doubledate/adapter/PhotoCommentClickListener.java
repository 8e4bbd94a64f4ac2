/*
 * Click handler that opens the photo detail page from the photo feed or from a double's space. The
 * constructors reduce each source to a context, a photo id, a row position and a flag for jumping
 * to the comments. A position of -1 marks the space case and selects the plain start, which
 * requests no result.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calvelin.doubledate.activity.DoublePhotoActivity;
import com.calvelin.doubledate.activity.FindPhotoActivity;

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
        // This three-argument form is the comment-button case, so toComments defaults to true.
        this(adapter, photoId, position, true);
    }

    PhotoCommentClickListener(FindPhotoAdapter adapter, String photoId, int position, boolean toComments) {
        this.context = adapter.context;
        this.photoId = photoId;
        this.position = position;
        this.toComments = toComments;
    }

    /**
     * Space rows have no feed position, so -1 forces the branch that requests no result.
     */
    PhotoCommentClickListener(DoubleSpaceAdapter adapter, com.calvelin.doubledate.beans.PhotoBean photo) {
        this.context = adapter.context;
        this.photoId = photo.picId;
        this.position = -1;
        this.toComments = true;
    }

    @Override
    public void onClick(View view) {
        // From the feed, the detail page hands back the row's position when the photo is deleted.
        if (position >= 0 && context instanceof Activity) {
            // toComments fills both flags, so the two comment options are always on or off
            // together. For example, a plain photo tap from the feed passes false for both.
            DoublePhotoActivity.start((Activity) context, photoId, toComments, toComments, position,
                    FindPhotoActivity.REQUEST_PHOTO_DETAIL);
        } else {
            // A context that is not an Activity also lands here, even when it has a position,
            // because only an Activity can start another screen for a result.
            DoublePhotoActivity.start(context, photoId, toComments, toComments);
        }
    }
}
