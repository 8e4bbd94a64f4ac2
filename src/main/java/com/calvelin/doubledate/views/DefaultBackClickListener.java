/*
 * Handles the title bar's back button: a listener set on the owner takes over completely,
 * otherwise the hosting Activity's onBackPressed runs.
 */
package com.calvelin.doubledate.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class DefaultBackClickListener implements View.OnClickListener {

    final TopTitleBarView owner;

    DefaultBackClickListener(TopTitleBarView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.backBtnClickListener != null)
            owner.backBtnClickListener.onClick(v);
        else {
            Context context = owner.getContext();
            // When the context is not an Activity, such as a context wrapper, the click does
            // nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }
}
