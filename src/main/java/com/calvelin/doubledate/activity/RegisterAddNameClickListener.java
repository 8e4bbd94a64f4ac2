/*
 * Click handler that sends every click to the fragment's goNext, whichever view was clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class RegisterAddNameClickListener implements View.OnClickListener {

    final RegisterAddNameFragment fragment;

    RegisterAddNameClickListener(RegisterAddNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goNext();
    }
}
