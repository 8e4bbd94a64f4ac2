/*
 * Sets text_tv, when the row has one, to a fixed Chinese label meaning "liked your photo".
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.R;

final class LikePhotoText implements ViewStyler {
    @Override
    public void applyStyle(View view) {
        TextView textTv = (TextView) view.findViewById(R.id.text_tv);
        if (textTv != null) {
            textTv.setText("喜欢了你的照片");
        }
    }
}
