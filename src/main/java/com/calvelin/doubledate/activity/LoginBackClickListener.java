/*
 * Sends a tap on the login screen's back control to LoginActivity.onBackPressed, the same path as
 * the system back key.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
