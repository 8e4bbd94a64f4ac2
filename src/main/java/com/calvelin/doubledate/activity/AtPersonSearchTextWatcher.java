/*
 * Attached to the query field of AtPersonActivity, it passes each new query to the adapter's
 * filter and toggles clearButton, so the list and the button follow the current text. The before
 * and after hooks are unused.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Filters the mention list as the query changes and shows the clear button only while there is
 * text.
 */
class AtPersonSearchTextWatcher implements TextWatcher {

    final AtPersonActivity activity;

    AtPersonSearchTextWatcher(AtPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on every change, including an emptied query.
        activity.adapter.getFilter().filter(s);
        // For example, typing one letter shows the button, and deleting it back to length 0 hides
        // it again.
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the layout does not shift.
            activity.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
