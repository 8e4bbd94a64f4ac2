package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holder for one system message row; agreeButton and agreedView swap once a request is accepted.
 */
class SystemMsgViewHolder {
    LinearLayout itemView;
    ImageView likeIcon;
    TextView nameView;
    TextView contentView;
    SimpleDraweeView photoView;
    TextView timeView;
    TextView categoryTitleView;
    TextView agreeButton;
    TextView agreedView;
    SimpleDraweeView picView;
}
