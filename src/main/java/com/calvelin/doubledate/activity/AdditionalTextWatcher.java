package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the additional note holds.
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
        activity.countText.setText(String.valueOf(s.length()));
    }
}
