/*
 * Logs the video view being attached to and detached from a window under one debug tag, without
 * changing any state on the owner.
 */
package com.calvelin.doubledate.views;

import android.util.Log;
import android.view.View;

class AttachStateListener implements View.OnAttachStateChangeListener {

    final DDVideoView owner;

    AttachStateListener(DDVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Log.d("bingbing_attach", "attach");
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Log.d("bingbing_attach", "detach");
    }
}
