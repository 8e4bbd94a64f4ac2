/*
 * Caches every view of a space row, from the time and source to the photo or activity block and
 * the browse, like and comment parts, so a recycled row can be rebound. Keeping type lets a
 * recycled holder be matched to the kind of row it was built for.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.views.ActivityInfoView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of one row of a double's space. type is the row kind ("photo" or "activity") the views
 * were inflated for.
 */
class SpaceViewHolder {
    String type;
    LinearLayout itemLayout;
    TextView timeView;
    TextView fromView;
    TextView contentView;
    SimpleDraweeView photoView;
    ActivityInfoView activityInfoView;
    LinearLayout browseLayout;
    TextView browseCountView;
    LinearLayout likeLayout;
    ImageView likeIcon;
    TextView likeCountView;
    LinearLayout commentLayout;
    TextView commentCountView;
}
