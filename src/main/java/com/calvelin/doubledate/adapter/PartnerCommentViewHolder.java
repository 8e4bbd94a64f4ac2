/*
 * Groups the avatar, name, text, time and divider views of a comment row so the list can reuse the
 * row without finding them again.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Plain holder of the views of one comment row, filled in by its adapter.
 */
class PartnerCommentViewHolder {
    LinearLayout container;
    SimpleDraweeView avatar;
    TextView nameText;
    TextView contentText;
    TextView timeText;
    View divider;
}
