/*
 * Keeps a grid cell's thumbnail and its duration and size texts, together with the adapter the
 * cell belongs to.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one cell of the video picker grid.
 */
class VideoGridHolder {
    final ChooseVideoAdapter adapter;
    ImageView image;
    TextView length;
    TextView size;

    VideoGridHolder(ChooseVideoAdapter adapter) {
        this.adapter = adapter;
    }
}
