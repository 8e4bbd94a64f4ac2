/*
 * Plain holder for one recommended-user row: avatar, nickname, reason text, add button and
 * verifyIcon.
 */
package com.calvelin.doubledate.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class RecommendViewHolder {
    SimpleDraweeView avatarView;
    TextView nicknameView;
    TextView reasonView;
    Button addButton;
    ImageView verifyIcon;
}
