/*
 * A click listener that does nothing, so a view given it becomes clickable but taps have no
 * effect.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;

    EmptyClickListener(ChannelDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
