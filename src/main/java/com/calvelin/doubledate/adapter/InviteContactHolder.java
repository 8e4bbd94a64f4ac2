/*
 * Keeps one invite row's name, invite button, status text and divider.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class InviteContactHolder {
    TextView nameView;
    Button inviteButton;
    TextView statusView;
    View divider;
}
