/*
 * Runnable that calls RegisterVerifyCodeFragment.updateResendButton each time it runs, so it can
 * be posted to a handler.
 */
package com.calvelin.doubledate.activity;

class ResendButtonUpdateRunnable implements Runnable {

    final RegisterVerifyCodeFragment fragment;

    ResendButtonUpdateRunnable(RegisterVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateResendButton();
    }
}
