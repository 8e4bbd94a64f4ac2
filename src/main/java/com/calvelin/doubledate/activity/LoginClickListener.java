/*
 * Forwards a click to LoginFragment.doLogin and passes along the clicked view.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.doLogin(v);
    }
}
