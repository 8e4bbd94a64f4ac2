/*
 * Watches a login input field. On every change it clears the password field and disables the next
 * step in LoginFragment.
 */
package com.calvelin.doubledate.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {
    final LoginFragment fragment;

    LoginTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Attaching this watcher to passwordEdit would loop, because setText fires onTextChanged
        // again.
        fragment.passwordEdit.setText("");
        fragment.setNextEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
