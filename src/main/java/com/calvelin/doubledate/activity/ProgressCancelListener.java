/*
 * Sets the shared cancelled flag when the progress dialog is cancelled. Callbacks holding the same
 * AtomicBoolean, such as InviteSendCallback, then skip their result.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final PersonalProfileActivity activity;
    final AtomicBoolean cancelled;

    ProgressCancelListener(PersonalProfileActivity activity, AtomicBoolean cancelled) {
        this.activity = activity;
        this.cancelled = cancelled;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancelled.set(true);
    }
}
