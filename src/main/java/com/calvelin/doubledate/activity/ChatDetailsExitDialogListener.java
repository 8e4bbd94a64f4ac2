/*
 * Reacts to the buttons of the chat-details exit DDAlertDialog. Confirming deletes the
 * conversation for the activity's chatId through ChatHelper, starts MainActivity and finishes the
 * details screen. Dismissal only closes the dialog.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;

import com.calvelin.doubledate.blacklist.ChatHelper;

class ChatDetailsExitDialogListener implements DialogActionListener {
    final ChatDetailsActivity activity;
    final DDAlertDialog dialog;

    ChatDetailsExitDialogListener(ChatDetailsActivity activity, DDAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNeutral() {

    }

    @Override
    public void onConfirm() {

        ChatHelper.deleteConversation2(activity.chatId);

        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();

        // The dialog is closed only while it is showing and the host activity is not finishing.
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismissDialog() {
        if (dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
