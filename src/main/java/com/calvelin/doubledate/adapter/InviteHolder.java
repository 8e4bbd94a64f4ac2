/*
 * Caches the views of an invite row, including the group block and the state button, so the
 * adapter can bind them without repeated lookups.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of one friend or group invite row.
 */
class InviteHolder {
    View itemView;
    SimpleDraweeView avatar;
    TextView name;
    TextView message;
    Button userState;
    LinearLayout llGroup;
    TextView groupName;
}
