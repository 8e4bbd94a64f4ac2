/*
 * Watches the additional-note field of CreateActivityActivity. After each edit it copies the text
 * into homeActivity.detail, updates the character count and re-checks the submit button.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the additional note in the activity being created and shows how many characters it holds.
 */
class AdditionalTextWatcher implements TextWatcher {

    final CreateActivityActivity activity;

    AdditionalTextWatcher(CreateActivityActivity activity) {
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
        // Writes the whole text each time, so detail always matches the field; an emptied field
        // leaves an empty string rather than null.
        activity.homeActivity.detail = s.toString();
        activity.countText.setText(String.valueOf(s.length()));
        // Called last, so the button state is recomputed after detail and the count already hold
        // the new text.
        activity.refreshSubmitButton();
    }
}
