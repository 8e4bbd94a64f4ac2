/*
 * Calls showTip on PrepareEnterChatGroupActivity for every tap, checking no state of its own.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * The empty partner avatar opens the partner drawer with the reminder to agree with the partner
 * first.
 */
class PartnerAvatarClickListener implements View.OnClickListener {

    final PrepareEnterChatGroupActivity activity;

    PartnerAvatarClickListener(PrepareEnterChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTip();
    }
}
