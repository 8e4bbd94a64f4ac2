/*
 * Posted task that hides the soft keyboard for a WechatRegisterAddInfoFragment's window.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Runs after the form is laid out: closes a soft keyboard left open by the WeChat login screens.
 */
class PostInitRunnable implements Runnable {

    final WechatRegisterAddInfoFragment fragment;

    PostInitRunnable(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View view = fragment.getView();
        // By the time this runs, the fragment may have lost its view or its activity. Then there
        // is no window token to use, so it stops.
        if (view == null || fragment.getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
