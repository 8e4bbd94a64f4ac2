/*
 * Watches ChatActivity's input box. It swaps the placeholder and clear button as the text empties
 * or fills. When chatMode has bit 2 set, typing an '@' at the end opens AtPersonActivity for the
 * group's doubleIds and hides all panels.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ChatAtWatcher implements TextWatcher {
    final ChatActivity activity;
    private boolean inserting;

    ChatAtWatcher(ChatActivity activity) {
        this.activity = activity;
        inserting = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            activity.placeholderView.setVisibility(View.GONE);
            activity.clearView.setVisibility(View.VISIBLE);
        } else {
            activity.placeholderView.setVisibility(View.VISIBLE);
            activity.clearView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Records whether this edit adds characters, so deleting back to a trailing '@' does not
        // reopen the picker.
        if (after > 0) inserting = true;
        else inserting = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ((activity.chatMode & 2) == 2) {
            // Checks the last character of the whole text, not the cursor position; for example,
            // "hi@" triggers after an insertion, but deleting from "hi@x" to "hi@" does not.
            if (s != null && s.length() > 0 && s.charAt(s.length() - 1) == '@' && inserting) {
                AtPersonActivity.start(activity, (activity.chatGroup).doubleIds, 26);
                activity.hideAllPanels();
            }
        }
    }
}
