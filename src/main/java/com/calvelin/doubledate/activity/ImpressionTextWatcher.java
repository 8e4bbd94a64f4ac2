/*
 * Shows or hides the clear button of AddDoubleImpressionActivity after every edit of the
 * impression input.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the impression input has text.
 */
class ImpressionTextWatcher implements TextWatcher {

    final AddDoubleImpressionActivity activity;

    ImpressionTextWatcher(AddDoubleImpressionActivity activity) {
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
        // GONE frees the button's space instead of leaving a gap. An empty Editable hides the
        // button, so clearing the text by any means hides it.
        activity.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
