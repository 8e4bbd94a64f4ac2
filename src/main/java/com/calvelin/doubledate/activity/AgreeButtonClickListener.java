/*
 * Opens the agree confirmation dialog when the join button is tapped. It ignores rapid repeat taps
 * and rows that have no bound join.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.utils.ClickThrottle;

/**
 * 点击进来
 */
class AgreeButtonClickListener implements View.OnClickListener{
    final AgreeActivityHolder holder;
    final DDAlertDialog alertDialog;

    AgreeButtonClickListener(AgreeActivityHolder agreeActivityHolder, DDAlertDialog alertDialog) {
        this.holder = agreeActivityHolder;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isDoubleClick()) return;
        // join stays null until the holder's first bind.
        if (holder.join == null) return;
        alertDialog.show();
    }
}
