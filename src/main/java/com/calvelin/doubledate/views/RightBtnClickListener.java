/*
 * Forwards title bar right-button clicks to the owner's rightBtnClickListener with the clicked
 * view; with none set the click is ignored.
 */
package com.calvelin.doubledate.views;

import android.view.View;

class RightBtnClickListener implements View.OnClickListener {

    final TopTitleBarView owner;

    RightBtnClickListener(TopTitleBarView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.rightBtnClickListener != null)
            owner.rightBtnClickListener.onClick(v);
    }
}
