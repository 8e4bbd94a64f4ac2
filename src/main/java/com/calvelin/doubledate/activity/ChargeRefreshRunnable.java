/*
 * Runnable that runs ChargeActivity's order check again each time it is executed.
 */
package com.calvelin.doubledate.activity;

class ChargeRefreshRunnable implements Runnable {
    final ChargeActivity activity;

    ChargeRefreshRunnable(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() { activity.checkOrder(); }
}
