/*
 * Shows a list dialog of five fixed reason strings. ReportReasonItemClickListener handles the
 * choice: it gets this listener for the user id, preference key and row view, plus the same array
 * so it can map the chosen index back to its text.
 */
package com.calvelin.doubledate.adapter;

import android.app.AlertDialog;
import android.view.View;

class ReportReasonClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    final String userId;
    final String configKey;
    final View itemView;

    ReportReasonClickListener(ChatMessageAdapter chatAdapter, String userId, String configKey, View itemView) {
        this.chatAdapter = chatAdapter;
        this.userId = userId;
        this.configKey = configKey;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        final String layouts[] = new String[]{"距离位置太远", "年龄不适合",
                "样貌不满意", "社会背景相差太大", "其他"};
        new android.app.AlertDialog.Builder(chatAdapter.context)
                .setItems(layouts, new ReportReasonItemClickListener(this, layouts)).
                create().
                show();
    }
}
