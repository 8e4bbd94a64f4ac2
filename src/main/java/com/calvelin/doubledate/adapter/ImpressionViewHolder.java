/*
 * Holds the two photos, the name and the multi-line impression view of one row so its adapter can
 * reuse them.
 */
package com.calvelin.doubledate.adapter;

import android.widget.TextView;

import com.calvelin.doubledate.views.MultipleTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of one row of a user's impressions.
 */
class ImpressionViewHolder {
    SimpleDraweeView u1Photo;
    SimpleDraweeView u2Photo;
    TextView nameView;
    MultipleTextView impressionView;
}
