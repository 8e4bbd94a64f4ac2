/*
 * Holds the child views of one grid cell. ImageGridAdapter looks them up once at inflation and
 * reuses them through the view's tag.
 */
package com.calvelin.doubledate.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.calvelin.doubledate.widget.RecyclingImageView;

class ImageGridViewHolder {
    RecyclingImageView image;
    TextView lengthText;
    ImageView videoIcon;
    TextView sizeText;
    final ImageGridAdapter owner;

    ImageGridViewHolder(ImageGridAdapter adapter) {
        owner = adapter;
    }
}
