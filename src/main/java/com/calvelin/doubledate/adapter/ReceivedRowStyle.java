/*
 * Colors the text of a received message row: content in the common_text_black resource, label text
 * in a fixed opaque color, and hint text in the commen_red resource. Each view is colored only if
 * the row contains it, so the styler fits every notification layout.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.R;

final class ReceivedRowStyle implements ViewStyler {
    @Override
    public void applyStyle(View view) {
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setTextColor(view.getResources().getColor(R.color.common_text_black));
        }

        TextView textTv = (TextView) view.findViewById(R.id.text_tv);
        if (textTv != null) {
            textTv.setTextColor(0xFFBEBEBE);
        }

        TextView hintTv = (TextView) view.findViewById(R.id.hint_tv);
        if (hintTv != null) {
            hintTv.setTextColor(view.getResources().getColor(R.color.commen_red));
        }
    }
}
