/*
 * Runs on the main thread after a failed contact lookup, decrementing the pending count and
 * finishing loading once none remain.
 */
package com.calvelin.doubledate.manager;

class PendingCountDecrement implements Runnable {
    final ContactResultCallback owner;

    PendingCountDecrement(ContactResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (--owner.owner.loader.loadCount <= 0) {
            owner.owner.loader.finishLoading();
        }
    }
}
