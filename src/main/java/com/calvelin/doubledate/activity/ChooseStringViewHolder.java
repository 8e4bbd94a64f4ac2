/*
 * Caches a row's label and check icon so ChooseStringAdapter can rebind a recycled row without
 * looking the views up again.
 */
package com.calvelin.doubledate.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ChooseStringViewHolder {
    final ChooseStringAdapter adapter;

    public TextView label;
    public ImageView icon;

    ChooseStringViewHolder(ChooseStringAdapter adapter) {
        this.adapter = adapter;
    }
}
