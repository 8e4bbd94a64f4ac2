/*
 * Passes each change of the search text to the contact adapter's Filter.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the phone contacts by the typed name or number.
 */
class ContactSearchTextWatcher implements TextWatcher {

    final InviteContactPartnerActivity activity;

    ContactSearchTextWatcher(InviteContactPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The raw, untrimmed text is filtered in onTextChanged. Filter.filter does its work off
        // the main thread and publishes the results later.
        activity.contactAdapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
