/*
 * Holds one photo row of PhotoAdapter and looks up its SimpleDraweeView (R.id.photo) once at
 * construction, so onBindViewHolder can set the image URI without searching again.
 */
package com.calvelin.doubledate.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;

class PhotoViewHolder extends RecyclerView.ViewHolder {
    final PhotoAdapter adapter;

    SimpleDraweeView photoView;

    public PhotoViewHolder(PhotoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        photoView = (SimpleDraweeView) itemView.findViewById(R.id.photo);
    }
}
