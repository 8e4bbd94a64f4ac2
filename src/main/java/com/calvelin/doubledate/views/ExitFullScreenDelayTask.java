/*
 * Runs after the exit-fullscreen move and marks the video view playing again.
 */
package com.calvelin.doubledate.views;

class ExitFullScreenDelayTask implements Runnable {

    final ExitFullScreenTask owner;

    ExitFullScreenDelayTask(ExitFullScreenTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.stateObservable.markPlaying();
    }
}
