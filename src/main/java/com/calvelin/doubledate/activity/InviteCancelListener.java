/*
 * Sets the shared flag to true when the invite progress dialog is cancelled. Nothing here resets
 * it, so each invite needs a new flag.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Backing out of the invite progress marks the invite cancelled, so InviteCallback ignores the
 * reply.
 */
class InviteCancelListener implements DialogInterface.OnCancelListener {

    final DoubleSpaceActivity activity;
    final AtomicBoolean cancelled;

    InviteCancelListener(DoubleSpaceActivity activity, AtomicBoolean cancelled) {
        this.activity = activity;
        this.cancelled = cancelled;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancelled.set(true);
    }
}
