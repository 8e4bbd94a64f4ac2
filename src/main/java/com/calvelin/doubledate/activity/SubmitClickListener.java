/*
 * Calls submitInfo on the registration fragment only when its user is loaded and canSubmit reports
 * the required fields filled; otherwise the tap does nothing.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * "进入" submits the identity and school, once the fields the identity needs are filled.
 */
class SubmitClickListener implements View.OnClickListener {

    final RegisterAddUniversityInfoFragment fragment;

    SubmitClickListener(RegisterAddUniversityInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.user != null && fragment.canSubmit()) {
            fragment.submitInfo();
        }
    }
}
