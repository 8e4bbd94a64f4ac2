/*
 * Starts phone verification on ChangePasswordFragment by calling its verifyPhone method.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordFragment fragment;

    ChangePasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) { fragment.verifyPhone(); }
}
