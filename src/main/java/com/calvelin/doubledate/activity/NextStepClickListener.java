/*
 * Forwards every tap straight to submitRegister, with no checks of its own.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * "下一步" of the WeChat registration form registers the user.
 */
class NextStepClickListener implements View.OnClickListener {

    final WechatRegisterAddInfoFragment fragment;

    NextStepClickListener(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitRegister();
    }
}
