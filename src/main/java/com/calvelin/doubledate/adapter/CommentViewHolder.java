/*
 * Keeps the avatar, name, content, time and icon views of one comment row.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CommentViewHolder {

    SimpleDraweeView avatarView; // 头像
    TextView nameView; // 名字
    TextView contentView;
    TextView timeView;
    ImageView iconView;
}
