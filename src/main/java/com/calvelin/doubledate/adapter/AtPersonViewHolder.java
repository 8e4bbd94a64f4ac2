/*
 * Holds the avatar, name text and divider views of one row.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class AtPersonViewHolder {
    SimpleDraweeView avatar;
    TextView nameText;
    View divider;
}
