/*
 * Click handler that forwards any click to the fragment's onSubmit; the view argument is ignored.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class RegisterAddInfoClickListener implements View.OnClickListener {

    final RegisterAddInfoFragment fragment;

    RegisterAddInfoClickListener(RegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSubmit();
    }
}
