/*
 * Recomputes the login button's state after each password edit from the password and
 * LoginFragment.phoneEdit.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * "登录" is enabled while both the phone number and the password are filled in.
 */
class PasswordTextWatcher implements TextWatcher {

    final LoginFragment fragment;

    PasswordTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both are trimmed, so a password of only spaces keeps the button disabled; edits to the
        // phone field are not seen by this watcher.
        fragment.setNextEnabled(!TextUtils.isEmpty(s.toString().trim())
                && !TextUtils.isEmpty(fragment.phoneEdit.getText().toString().trim()));
    }
}
