/*
 * Holds the views of one chat history row so an adapter can look them up once and reuse them when
 * it rebinds the row.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one conversation row of the chat history.
 */
class HistoryViewHolder {
    RelativeLayout itemLayout;
    ImageView avatarView;
    TextView nameView;
    TextView unreadView;
    TextView messageView;
    TextView timeView;
    View stateView;
}
