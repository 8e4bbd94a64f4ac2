/*
 * On touch, calls hideAllPanels, then forces the default panel visible and the other panels gone,
 * and returns false so the touch still reaches the view.
 */
package com.calvelin.doubledate.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 重置输入面板
 */
class ChatTouchResetListener implements View.OnTouchListener {
    final ChatActivity activity;

    ChatTouchResetListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs before the visibility changes, so the default panel ends up shown whatever this
        // call does.
        activity.hideAllPanels();

        activity.emojiPanel.setVisibility(View.GONE);
        activity.defaultPanel.setVisibility(View.VISIBLE);
        activity.morePanel.setVisibility(View.GONE);
        activity.voicePanel.setVisibility(View.GONE);
        activity.extraPanel.setVisibility(View.GONE);
        return false;
    }
}
