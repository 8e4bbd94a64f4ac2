/*
 * Forwards a click on the first user's area to the owner's user1ClickListener, dropping the click
 * when no listener is set.
 */
package com.calvelin.doubledate.views;

import android.view.View;

class DoubleViewFirstClickListener implements View.OnClickListener {

    final DoubleView owner;

    DoubleViewFirstClickListener(DoubleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.user1ClickListener != null)
            owner.user1ClickListener.onClick();
    }
}
