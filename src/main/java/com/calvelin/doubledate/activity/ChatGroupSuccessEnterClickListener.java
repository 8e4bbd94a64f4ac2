/*
 * Button on ChatGroupSuccessDialog that opens GroupPhoneActivity for the current chat id, then
 * dismisses the dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ChatGroupSuccessEnterClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final ChatGroupSuccessDialog dialog;

    ChatGroupSuccessEnterClickListener(ChatActivity activity, ChatGroupSuccessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GroupPhoneActivity.start(activity, activity.chatId);
        dialog.dismiss();
    }
}
