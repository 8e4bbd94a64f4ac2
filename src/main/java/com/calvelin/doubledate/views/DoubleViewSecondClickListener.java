/*
 * Forwards a click on the second user's area to the owner's user2ClickListener, dropping the click
 * when no listener is set.
 */
package com.calvelin.doubledate.views;

import android.view.View;

class DoubleViewSecondClickListener implements View.OnClickListener {

    final DoubleView owner;

    DoubleViewSecondClickListener(DoubleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.user2ClickListener != null)
            owner.user2ClickListener.onClick();
    }
}
