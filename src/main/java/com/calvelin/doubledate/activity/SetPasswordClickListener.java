/*
 * Submits the new-password form of SetNewPasswordFragment when the attached view is clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class SetPasswordClickListener implements View.OnClickListener {

    final SetNewPasswordFragment fragment;

    SetPasswordClickListener(SetNewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
