/*
 * Receives the result of a photo-id load, passes the ids to the owner's PhotoAdapter, and shows or
 * hides the owner's content view.
 */
package com.calvelin.doubledate.views;

import android.view.View;

import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

/**
 * Shows the loaded photo ids in the strip; with none (or a failed load) the strip's content is
 * hidden.
 */
class PhotosCallback implements ResultCallback<ArrayList<String>> {
    final UserPhotoRecommendView owner;

    PhotosCallback(UserPhotoRecommendView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ArrayList<String> result) {
        // A null result is passed on as well, and setPhotoIds then empties the strip.
        owner.adapter.setPhotoIds(result);
        boolean empty = result == null || result.isEmpty();
        // contentView may be null, so its visibility is changed only when it exists.
        if (owner.contentView != null) {
            owner.contentView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Object... error) {
        // After a failure the adapter keeps whatever ids it already had; they are only hidden.
        if (owner.contentView != null) {
            owner.contentView.setVisibility(View.GONE);
        }
    }
}
