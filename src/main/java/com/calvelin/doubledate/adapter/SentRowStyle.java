/*
 * Colors a sent message row's content and hint text white, and its label text a separate fixed
 * opaque color. Views missing from the row are skipped.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.R;

final class SentRowStyle implements ViewStyler {
    @Override
    public void applyStyle(View view) {
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setTextColor(0xFFFFFFFF);
        }

        TextView textTv = (TextView) view.findViewById(R.id.text_tv);
        if (textTv != null) {
            textTv.setTextColor(0xFFFFB9BA);
        }

        TextView hintTv = (TextView) view.findViewById(R.id.hint_tv);
        if (hintTv != null) {
            hintTv.setTextColor(0xFFFFFFFF);
        }
    }
}
