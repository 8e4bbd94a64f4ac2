/*
 * Holder for one message row whose package-visible fields refer to its views; the constructor
 * assigns none of them, so each stays null until code in this package sets it from itemView.
 */
package com.calvelin.doubledate.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class MessageItemViewHolder extends ContentViewHolder<GenericHolder<?>> {
	TextView hintView;

	TextView nameView;
	SimpleDraweeView avatarImage;
	TextView timeView;

	LinearLayout leftBubble;
	ImageView statusIcon;
	ProgressBar progressBar;
	ImageView retryIcon;
	ImageView playIcon;
	ImageView thumbImage;

	TextView detailView;
	TextView durationView;
	TextView sizeView;
	TextView labelView;
	TextView countView;
	TextView contentView;

	LinearLayout rightBubble;
	ImageView mediaIcon;

	public MessageItemViewHolder(View itemView) {
		super(itemView);
	}
}
