/*
 * Recycler view holder for a photo cell. The constructor finds the image view and attaches one
 * click listener, and bind stores the path and then loads the image at the default size.
 */
package com.calvelin.doubledate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

/**
 * A photo cell; path keeps the last bound value so the click handler opens the right image.
 */
class PhotoRowViewHolder extends RecyclerView.ViewHolder {
    private SimpleDraweeView photoView;
    String path;
    final PhotoRowAdapter adapter;

    public PhotoRowViewHolder(PhotoRowAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        photoView = (SimpleDraweeView) view.findViewById(R.id.photo);
        // One listener per holder reads holder.path when tapped, so it stays right after
        // rebinding.
        view.setOnClickListener(new PhotoClickListener(this, adapter));
    }

    /**
     * The path is stored before loading starts, so a tap right after rebinding already uses the
     * new value.
     */
    public void bind(String path) {
        this.path = path;
        ImageLoader.display(photoView, path, ImageSize.SIZE_DEFAULT);
    }
}
