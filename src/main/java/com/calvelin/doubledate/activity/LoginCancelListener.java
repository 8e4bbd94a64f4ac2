package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

/**
 * Clears LoginFragment.loggingIn when the dialog is cancelled, so a later failure result will not
 * dismiss it.
 */
class LoginCancelListener implements DialogInterface.OnCancelListener {
    final LoginFragment fragment;

    LoginCancelListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.loggingIn = false;
    }
}
