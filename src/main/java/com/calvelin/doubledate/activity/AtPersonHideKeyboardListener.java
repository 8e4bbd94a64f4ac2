/*
 * Hides the soft keyboard of AtPersonActivity when the attached view is touched, unless the
 * window's soft input mode is already set to hidden.
 */
package com.calvelin.doubledate.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class AtPersonHideKeyboardListener implements View.OnTouchListener {
    final AtPersonActivity activity;

    AtPersonHideKeyboardListener(AtPersonActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // The keyboard is closed through the focused view's window token, so there is nothing
            // to hide with when no view has focus.
            if (activity.getCurrentFocus() != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

}
