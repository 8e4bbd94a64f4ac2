/*
 * Keeps one video row's views: a title, a description, a video view and eight photo views, photo1
 * to photo8, declared in two groups.
 */
package com.calvelin.doubledate.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.views.DDVideoView;

class VideoViewHolder {

    SimpleDraweeView photo1;
    SimpleDraweeView photo2;
    SimpleDraweeView photo3;

    TextView titleView;
    TextView descView;

    DDVideoView videoView;
    SimpleDraweeView photo4;
    SimpleDraweeView photo5;
    SimpleDraweeView photo6;
    SimpleDraweeView photo7;
    SimpleDraweeView photo8;
}
