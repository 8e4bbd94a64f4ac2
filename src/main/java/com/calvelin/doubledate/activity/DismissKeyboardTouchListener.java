/*
 * Hides the keyboard of MyDoublesActivity on any touch of the view this listener is attached to.
 */
package com.calvelin.doubledate.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissKeyboardTouchListener implements View.OnTouchListener {
    final MyDoublesActivity activity;

    DismissKeyboardTouchListener(MyDoublesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        // Returning false leaves the event unconsumed, so the view still handles the touch.
        return false;
    }
}
