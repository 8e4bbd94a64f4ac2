/*
 * Holder for a String item with private avatar, title and container view fields; the constructor
 * sets none of them, so they stay null.
 */
package com.calvelin.doubledate.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class TextViewHolder extends ContentViewHolder<String> {

	private SimpleDraweeView avatarView;
	private TextView titleView;
	private ViewGroup container;

	public TextViewHolder(View itemView) {
		super(itemView);
	}

}
