/*
 * Sets text_tv, when the row has one, to a fixed Chinese label meaning "liked your activity".
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.R;

final class LikeActivityText implements ViewStyler {
    @Override
    public void applyStyle(View view) {
        TextView textTv = (TextView) view.findViewById(R.id.text_tv);
        if (textTv != null) {
            textTv.setText("喜欢了你的活动");
        }
    }
}
