/*
 * Hides SingleChatAllHistoryActivity's soft keyboard on every touch event the view receives.
 */
package com.calvelin.doubledate.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the list closes the soft keyboard.
 */
class ConversationTouchListener implements View.OnTouchListener {

    final SingleChatAllHistoryActivity activity;

    ConversationTouchListener(SingleChatAllHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        // Returns false so the touch still reaches the view for scrolling and clicks.
        return false;
    }
}
