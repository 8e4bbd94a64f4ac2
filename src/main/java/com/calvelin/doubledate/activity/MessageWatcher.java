/*
 * Writes the message length into SendRequestActivity.countView after every edit; the other two
 * callbacks exist only to satisfy TextWatcher.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the request message has.
 */
class MessageWatcher implements TextWatcher {

    final SendRequestActivity activity;

    MessageWatcher(SendRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null countView skips the update; typing 12 characters shows 12.
        if (activity.countView != null) {
            activity.countView.setText(String.valueOf(s.length()));
        }
    }
}
