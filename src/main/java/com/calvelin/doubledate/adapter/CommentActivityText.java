/*
 * Sets text_tv, when the row has one, to a fixed Chinese label meaning "commented on your
 * activity".
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.R;

final class CommentActivityText implements ViewStyler {
    @Override
    public void applyStyle(View view) {
        TextView textTv = (TextView) view.findViewById(R.id.text_tv);
        if (textTv != null) {
            textTv.setText("评论了你的活动");
        }
    }
}
