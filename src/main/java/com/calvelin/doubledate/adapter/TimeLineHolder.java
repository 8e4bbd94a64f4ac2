/*
 * Keeps the views of one timeline row: the two header bands, the city and time texts, the double
 * view, the text and its source, and, for photo rows, the photo with its browse, like and comment
 * parts. Rebinding a row reuses them without searching the layout again.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.views.DoubleView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of one timeline row. type is the row kind the views were inflated for; the photo fields
 * are set only for photo rows.
 */
class TimeLineHolder {
    String type;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    LinearLayout doubleTimeLineTop;
    LinearLayout doubleTimeLineBottom;
    TextView city;
    TextView cityText;
    TextView time;
    TextView timeText;
    DoubleView doubleView;
    TextView contentText;
    TextView fromText;
    SimpleDraweeView photoView;
    TextView browseCountText;
    LinearLayout browseLayout;
    LinearLayout likeLayout;
    ImageView likeIcon;
    TextView likeCountText;
    LinearLayout commentLayout;
    TextView commentCountText;
}
