/*
 * Holds the video view's playing flag and notifies registered observers with the new value on each
 * mark call.
 */
package com.calvelin.doubledate.views;

import java.util.Observable;

class PlayStateObservable extends Observable {

    final DDVideoView owner;
    private boolean playing;

    PlayStateObservable(DDVideoView owner) {
        super();
        playing = false;
        this.owner = owner;
    }

    public void markPlaying() {
        if (!playing) {
            playing = true;
            setChanged();
        }
        // notifyObservers runs on every call, but Observable delivers only after setChanged, so
        // repeating the current state notifies nobody: calling markPlaying twice notifies once.
        notifyObservers(playing);
    }

    public void markPaused() {
        if (playing) {
            playing = false;
            setChanged();
        }
        notifyObservers(playing);
    }

    public boolean isPlaying() {
        return playing;
    }
}
