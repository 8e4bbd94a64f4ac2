/*
 * RecyclerView holder for BrowseUserAdapter. It looks up photoView once at construction, so each
 * bind reuses the field instead of calling findViewById again.
 */
package com.calvelin.doubledate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;

/**
 * Holds the single photo cell used by BrowseUserAdapter, binding the SimpleDraweeView found under
 * R.id.photo1.
 */
class BrowseUserPhotoViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView photoView;

    final BrowseUserAdapter adapter;

    public BrowseUserPhotoViewHolder(BrowseUserAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The cast assumes the item layout declares photo1 as a SimpleDraweeView, or it throws
        // ClassCastException.
        photoView = (SimpleDraweeView) itemView.findViewById(R.id.photo1);
    }

}
