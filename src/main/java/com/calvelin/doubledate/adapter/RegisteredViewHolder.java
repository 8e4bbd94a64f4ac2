package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holder for one registered-contact row; addedView replaces addButton after a successful add.
 */
class RegisteredViewHolder {
    SimpleDraweeView avatarView;
    TextView nameView;
    TextView nicknameView;
    ImageView verifyIcon;
    TextView addedView;
    Button addButton;
    View divider;
    /** The id of the user the row shows now. */
    String userId;
}
