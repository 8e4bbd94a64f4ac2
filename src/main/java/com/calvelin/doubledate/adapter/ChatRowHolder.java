/*
 * Keeps the views of one notification chat row, from the date and time labels to the photo, status
 * icon and progress bar, next to a ChatBaseHolder for the shared views.
 */
package com.calvelin.doubledate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ChatRowHolder {
    ChatBaseHolder baseHolder;
    TextView dateView, timeView;
    LinearLayout topRow, bottomRow;
    ImageView badgeIcon, arrowIcon;

    TextView detailView, titleView, subtitleView, captionView, nameView;
    TextView infoView;
    TextView hintView;
    ImageView avatarView, thumbIcon, statusIcon;
    SimpleDraweeView photoView;
    ProgressBar progressBar;
}
