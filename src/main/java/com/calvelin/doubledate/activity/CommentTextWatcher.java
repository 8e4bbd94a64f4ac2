/*
 * Drops ActivityInfoActivity's reply state once the box no longer begins with the stored prefix.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once the reply prefix ("回复 name:") is edited away, the comment is no longer a reply.
 */
class CommentTextWatcher implements TextWatcher {

    final ActivityInfoActivity activity;

    CommentTextWatcher(ActivityInfoActivity activity) {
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
        // Take the prefix "回复A:" as an example. Deleting its last character leaves "回复A", which no
        // longer matches, so replyTo and replyPrefix are cleared and the comment stops being a
        // reply.
        if (activity.replyPrefix != null && !s.toString().startsWith(activity.replyPrefix)) {
            activity.replyTo = null;
            activity.replyPrefix = null;
        }
    }
}
