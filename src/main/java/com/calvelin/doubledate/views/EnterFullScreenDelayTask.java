/*
 * Runs after the enter-fullscreen move and marks the video view playing through the owning task.
 */
package com.calvelin.doubledate.views;

class EnterFullScreenDelayTask implements Runnable {

    final EnterFullScreenTask owner;

    EnterFullScreenDelayTask(EnterFullScreenTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.stateObservable.markPlaying();
    }
}
