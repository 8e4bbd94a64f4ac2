/*
 * Receiver for the new-message broadcast. It fetches the message again by the msgid extra and asks
 * NotifyPreferences, keyed by the recipient group for group chats and by the sender otherwise,
 * which decides whether the notification branch runs. That branch shows the service's
 * notification, copies the sound and vibrate preferences into the chat options and triggers the
 * SDK's new-message notifier.
 */
package com.calvelin.doubledate.service.backgroud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.NotifyPreferences;

class MessageReceiver extends BroadcastReceiver {
    final HxBackgroundService service;

    MessageReceiver(HxBackgroundService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String messageId = intent.getStringExtra("msgid");
        // The message is looked up by id in the chat manager rather than read from the intent's
        // message extra.
        EMMessage message = EMChatManager.getInstance().getMessage(messageId);
        boolean notify;
        // Group chats pass the recipient with true; one-to-one chats pass the sender with false.
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            String group = message.getTo();
            notify = NotifyPreferences.isNotifyEnabled(service.getApplicationContext(), group, true);
        } else {
            String user = message.getFrom();
            notify = NotifyPreferences.isNotifyEnabled(service.getApplicationContext(), user, false);
        }
        // The notification branch runs only when isNotifyEnabled returned false.
        if (!notify) {
            service.showMessageNotification(message);
            // Sound and vibration each default to true when the preference is unset, and both are
            // applied before notifyOnNewMsg is called.
            EMChatManager.getInstance().getChatOptions().setNoticeBySound(
                    AppPreferences.getInstance(service).getBoolean( "config_sound_notify", true));
            EMChatManager.getInstance().getChatOptions().setNoticedByVibrate(
                    AppPreferences.getInstance(service).getBoolean( "config_shake_notify", true));
            EMNotifier.getInstance(service.getApplicationContext()).notifyOnNewMsg();
        }
    }
}
