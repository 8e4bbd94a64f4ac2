/*
 * Click handler that asks the phone fragment to request a verification code, whichever view was
 * clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class RegisterPhoneClickListener implements View.OnClickListener {

    final RegisterPhoneFragment fragment;

    RegisterPhoneClickListener(RegisterPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestVerifyCode();
    }
}
