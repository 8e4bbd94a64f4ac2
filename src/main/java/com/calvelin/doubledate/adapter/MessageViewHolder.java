/*
 * Caches the avatar, text, time and optional like views of one system message row so the adapter
 * can reuse them when it rebinds the row.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of one system message row; photo and likeIcon exist only in the like layouts.
 */
class MessageViewHolder {
    LinearLayout layout;
    SimpleDraweeView profile;
    TextView content;
    TextView time;
    ImageView likeIcon;
    SimpleDraweeView photo;
}
