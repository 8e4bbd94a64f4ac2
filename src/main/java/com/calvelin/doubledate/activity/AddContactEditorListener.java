/*
 * Runs the contact search on AddContactActivity when the keyboard's search key is pressed.
 */
package com.calvelin.doubledate.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AddContactEditorListener implements TextView.OnEditorActionListener {
    final AddContactActivity activity;

    AddContactEditorListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH returns true, telling the text view the action was consumed; any
        // other action returns false, so the editor's default handling still runs.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchContact();
            handled = true;
        }

        return handled;
    }
}
