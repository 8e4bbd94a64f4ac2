/*
 * Opens OfficialActivityActivity for the current chat group's itemId when the official activity
 * panel on the details screen is tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class OfficialActivityClickListener implements View.OnClickListener {
    final ChatGroupDetailsCallback parent;

    OfficialActivityClickListener(ChatGroupDetailsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        OfficialActivityActivity.start(parent.chatDetailsActivity, parent.chatDetailsActivity.chatGroup.itemId);
    }
}
