package com.calvelin.doubledate.activity;

class RefreshRunnable2 implements Runnable {

    final RegisterVerifyCodeFragment fragment;

    RefreshRunnable2(RegisterVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateResendButton();
    }
}
