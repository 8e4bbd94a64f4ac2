/*
 * Runnable that passes each run to RegisterStepVerifyCodeActivity.updateResendCountdown; the
 * timing depends on whatever posts it.
 */
package com.calvelin.doubledate.activity;

/**
 * Ticks the resend countdown once a second until the code may be sent again.
 */
class ResendCountdownRunnable implements Runnable {

    final RegisterStepVerifyCodeActivity activity;

    ResendCountdownRunnable(RegisterStepVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateResendCountdown();
    }
}
