/*
 * Keeps the add-impression activity in a field so that this listener can reach that screen's
 * state.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.views.ImpressionListener;

/**
 * Impression listener of the add-impression screen; the interface declares no callback yet, so it
 * only ties the listener to its screen.
 */
class ImpressionListenerImpl implements ImpressionListener {

    final AddDoubleImpressionActivity activity;

    ImpressionListenerImpl(AddDoubleImpressionActivity activity) {
        this.activity = activity;
    }
}
