/*
 * Writes the current length of the signature into the activity's countView after each edit; the
 * before and on-change hooks do nothing.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the counter at the length of the signature.
 */
class SignatureTextWatcher implements TextWatcher {

    final EditPersonSignatureActivity activity;

    SignatureTextWatcher(EditPersonSignatureActivity activity) {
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
        activity.countView.setText(String.valueOf(s.length()));
    }
}
