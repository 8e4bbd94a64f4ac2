package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holder for one system message row; pendingView and doneView swap once a request is accepted.
 */
class SystemMsgViewHolder {
    LinearLayout layout;
    ImageView icon;
    TextView title;
    TextView subtitle;
    SimpleDraweeView avatar;
    TextView timeText;
    TextView actionText;
    TextView pendingView;
    TextView doneView;
    SimpleDraweeView secondAvatar;
}
