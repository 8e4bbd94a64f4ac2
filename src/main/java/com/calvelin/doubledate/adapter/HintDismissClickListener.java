/*
 * Dismisses a hint row: tapping it sends feedback type 1 for the user, stores true under the given
 * preference key, and hides the row view.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;

class HintDismissClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final String userId;
    final String configKey;
    final View view;

    HintDismissClickListener(ChatMessageAdapter chatAdapter, String userId, String configKey, View view) {
        this.chatAdapter = chatAdapter;
        this.userId = userId;
        this.configKey = configKey;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ApiRequestManager.sendFeedback(1, null, userId, null);
        // The value stored under configKey keeps the dismissal beyond this view; the row view
        // itself is only hidden, not removed.
        AppPreferences.getInstance(chatAdapter.context).setBoolean(configKey, true);
        view.setVisibility(View.GONE);
    }
}
