/*
 * Completion hook that enables the owning activity's action button the first time it fires; the
 * buttonEnabled flag turns later completions into no-ops.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.adapter.CompletionListener;

class EnableButtonCallback implements CompletionListener {

    final FirstAddContactCallback owner;

    EnableButtonCallback(final FirstAddContactCallback callback) {
        owner = callback;
    }

    @Override
    public void onComplete() {
        if (!owner.activity.buttonEnabled) {
            owner.activity.buttonEnabled = true;

            owner.activity.actionButton.setEnabled(true);
        }
    }
}
