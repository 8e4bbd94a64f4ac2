package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holder for one registered-contact row; statusText replaces addButton after a successful add.
 */
class RegisteredViewHolder {
    SimpleDraweeView avatar;
    TextView nameText;
    TextView ageText;
    ImageView icon;
    TextView statusText;
    Button addButton;
    View divider;
}
