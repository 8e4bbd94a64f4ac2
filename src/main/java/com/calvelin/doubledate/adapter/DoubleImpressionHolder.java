/*
 * Plain view holder with no logic; the impressions adapter fills these fields once and reuses them
 * when rows are recycled.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.views.MultipleTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of one double's impressions row: both head pictures, the names, the impressions and the
 * "more" toggle.
 */
class DoubleImpressionHolder {
    SimpleDraweeView u1Photo;
    SimpleDraweeView u2Photo;
    TextView name;
    MultipleTextView impressionView;
    LinearLayout impressionMore;
    ImageView impressionMoreIcon;
    TextView impressionMoreTv;
}
