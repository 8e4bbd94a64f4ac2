/*
 * Keeps one profile row's avatar, name, icon and time views.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ProfileViewHolder {
    SimpleDraweeView avatarView;
    TextView nameView;
    ImageView iconView;
    TextView timeView;
}
