/*
 * Accepts a friend invite through the chat manager's invite manager and reports the outcome via
 * adapter.activity.runOnUiThread. acceptInvite is called directly in run, so the thread running
 * this waits for it. Both the success and the exception paths dismiss the progress dialog.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.Toast;

import com.calvelin.doubledate.chat.ChatManager;
import com.calvelin.doubledate.domain.FriendInvite;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Accepts an invite off the UI thread, then on the UI thread closes the progress and turns the
 * button into the grey "agreed" text, or says the accept failed.
 */
class AgreeRunnable implements Runnable {
    final NewFriendsMsgAdapter adapter;
    final FriendInvite invite;
    final ProgressDialog progressDialog;
    final Button button;
    final String agreedText;
    final String failedText;

    AgreeRunnable(NewFriendsMsgAdapter adapter, FriendInvite invite, ProgressDialog progressDialog, Button button,
                  String agreedText, String failedText) {
        this.adapter = adapter;
        this.invite = invite;
        this.progressDialog = progressDialog;
        this.button = button;
        this.agreedText = agreedText;
        this.failedText = failedText;
    }

    @Override
    public void run() {
        try {
            ChatManager.getInstance().getFriendInviteManager().acceptInvite(invite);
            // Posted only after acceptInvite returned without throwing, so the button changes only
            // when the accept succeeded.
            adapter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    button.setText(agreedText);
                    // Removing the background and disabling the button leaves grey text that a
                    // second click cannot send again.
                    button.setBackgroundDrawable(null);
                    button.setEnabled(false);
                    button.setTextColor(Color.GRAY);
                }
            });
        } catch (final Exception e) {
            adapter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    // The exception's message is appended directly to failedText; a null message
                    // appears as the text "null".
                    ToastUtils.showToast(adapter.activity, failedText + e.getMessage(), Toast.LENGTH_SHORT, 1);
                }
            });
        }
    }
}
