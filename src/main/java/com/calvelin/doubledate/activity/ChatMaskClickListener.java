/*
 * Closes PrepareEnterChatGroupActivity's partner drawer whenever the view it is attached to is
 * clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * A tap on the dimmed content closes the partner drawer.
 */
class ChatMaskClickListener implements View.OnClickListener {

    final PrepareEnterChatGroupActivity activity;

    ChatMaskClickListener(PrepareEnterChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerView.close();
    }
}
