/*
 * Click handler for a verification-success message. It takes the current user's id from the
 * application when the tap happens and opens that profile in self mode.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.activity.PersonalProfileActivity;

/**
 * A passed verification message: opens the user's own profile, which now shows the mark.
 */
class VerifyPassClickListener implements View.OnClickListener {
    final ChatMsgAdapter adapter;

    VerifyPassClickListener(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        PersonalProfileActivity.launchFromContext(adapter.context, DemoApplication.getCurrentUserId(),
                PersonalProfileActivity.TYPE_SELF);
    }
}
