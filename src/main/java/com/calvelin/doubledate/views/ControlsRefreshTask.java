/*
 * Runnable that asks the owning DDVideoView to hide its controls when it runs.
 */
package com.calvelin.doubledate.views;

class ControlsRefreshTask implements Runnable {

    final DDVideoView owner;

    ControlsRefreshTask(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideControls();
    }
}
