/*
 * Returns the chat input area to its default state: the default panel is shown and the emoji,
 * more, voice and extra panels are hidden.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChatPanelResetClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatPanelResetClickListener(ChatActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.emojiPanel.setVisibility(View.GONE);
        activity.defaultPanel.setVisibility(View.VISIBLE);
        activity.morePanel.setVisibility(View.GONE);
        activity.voicePanel.setVisibility(View.GONE);
        activity.extraPanel.setVisibility(View.GONE);
    }
}
