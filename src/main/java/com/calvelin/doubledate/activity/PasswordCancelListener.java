/*
 * Clears the fragment's loading flag when the progress dialog is cancelled, so
 * LoginCallback.onFailure no longer dismisses it.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class PasswordCancelListener implements DialogInterface.OnCancelListener {

    final SetNewPasswordFragment fragment;

    PasswordCancelListener(SetNewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.loading = false;
    }
}
