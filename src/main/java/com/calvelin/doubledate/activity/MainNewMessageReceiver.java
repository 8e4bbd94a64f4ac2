/*
 * Handles a new chat message for MainActivity when it does not belong to the chat currently open:
 * comment-channel messages are cleared away, some categories resync contacts or refetch the user,
 * the message tab reloads, the unread badge updates, and the notify preference decides on a
 * NEW_MESSAGE rebroadcast and a notification. The message comes from the intent's parcel, or from
 * ChatHelper by msgid when that fails. ChatActivity.activeChat is the shared state that decides
 * whether the message is handled here at all.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EasyUtils;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.NotifyPreferences;

class MainNewMessageReceiver  extends BroadcastReceiver {
    final MainActivity activity;

    MainNewMessageReceiver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ddlog_contact", "NewMessageBroadcastReceiver");
        Log.d("ddlog_message", "receive new Message!!");

        String from = intent.getStringExtra("from");
        String msgId = intent.getStringExtra("msgid");
        EMMessage message = null;

        // Reading the parcel can throw; the error is logged and the lookup by id is used instead.
        try {
            message = intent.getParcelableExtra("message");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if(message == null){
            message = ChatHelper.getMessage(msgId);
        }

        // A message found neither way is ignored. A group message belongs to the open chat when
        // its recipient equals the chat id, any other when its sender does; with no chat open
        // every message is handled here.
        if (message != null) {
            // 消息不是发给当前会话的
            if (ChatActivity.activeChat == null ||
                    message.getChatType() == EMMessage.ChatType.GroupChat && !message.getTo().equals(ChatActivity.activeChat.getChatId()) ||
                    message.getChatType() != EMMessage.ChatType.GroupChat && !from.equals(ChatActivity.activeChat.getChatId())) {
                if (message == null) {
                    abortBroadcast();
                } else {
                    // category defaults to an empty string so the equals checks below work when
                    // the attribute is missing or unreadable.
                    String category = "";
                    try {
                        category = message.getStringAttribute("category");
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                    }

                    // A message_comment message resets and deletes that conversation and stops
                    // here, with no badge or notification; if the conversation is not found,
                    // handling goes on.
                    if (message.getUserName().equals("message_comment")) {
                        EMConversation conversation = ChatHelper.getConversation2("message_comment");
                        if (conversation != null) {
                            conversation.resetUnreadMsgCount();
                            ChatHelper.deleteConversation2("message_comment");
                            return;
                        }
                    }
                    // Partner updates, and partner invites from superadministrator, resync
                    // contacts; school verification results refetch the current user.
                    if (category.equals("partner_was_updated") || (message.getUserName().equals("superadministrator") && category.equals("invite_partner"))) {
                        LoginUtils.syncContacts(true);

                    } else if (category.equals("verify_school_pass") || category.equals("verify_school_fail")) {
                        CacheManager.getInstance().getUserCache().fetch(DemoApplication.getCurrentUserId(), null);
                    }

                    // The preference is looked up by group id for group chats and by sender for
                    // others.
                    boolean muteName = false;
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        String groupId = message.getTo();
                        muteName = NotifyPreferences.isNotifyEnabled(activity, groupId, true);
                    } else {
                        muteName = NotifyPreferences.isNotifyEnabled(activity, from, false);
                    }

                    // The message list reloads only while tab 2 is showing and its fragment
                    // exists.
                    if (activity.currentTab == 2 && activity.messageFragment != null) {
                        activity.messageFragment.loadMessages();
                    }

                    // The unread badge updates for every handled message, whatever the notify
                    // setting.
                    activity.updateUnreadPoint();
                    // The rebroadcast and the notification follow only when muteName is false.
                    if (!muteName) {
                        activity.sendBroadcast(new Intent("NEW_MESSAGE"));
                        // 如果是程序在前台，发Notification
                        if (EasyUtils.isAppRunningForeground(activity.getApplicationContext())) {
                            // In the foreground the ordered broadcast is aborted, so
                            // lower-priority receivers do not get it, and MainActivity shows the
                            // notification itself.
                            abortBroadcast();
                            activity.showChatNotification(message);
                        }
                    }
                }
            }
        }
    }
}
