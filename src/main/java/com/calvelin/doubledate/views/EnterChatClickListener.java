/*
 * Forwards a tap to the owner's enterChatGroup, which opens the group chat of its bound activity.
 */
package com.calvelin.doubledate.views;

import android.view.View;

/**
 * Opens the group chat of the bound activity.
 */
class EnterChatClickListener implements View.OnClickListener {
    final DoubleActivityDetailItemLayout owner;

    EnterChatClickListener(DoubleActivityDetailItemLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.enterChatGroup();
    }
}
