/*
 * Keeps ActivityInfoActivity's send button in step with the comment box after every edit.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The send button is enabled only while the comment box holds non-blank text.
 */
class CommentInputWatcher implements TextWatcher {

    final ActivityInfoActivity activity;

    CommentInputWatcher(ActivityInfoActivity activity) {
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
        // The text is trimmed before the check, so text made only of spaces or line breaks, such
        // as "  ", leaves the button disabled.
        activity.commentSendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
