/*
 * Sends custom chat notices (a liked activity, a liked photo, an activity invitation) as text
 * messages whose real content sits in message attributes. Each public method supplies an item
 * type, text and deep-link uri and hands them to sendMessage. sendMessage checks login, drops
 * messages to oneself, adds the message to the local conversation and then sends it through
 * ChatFacade.
 */
package com.calvelin.doubledate.utils;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.blacklist.ChatFacade;
import com.calvelin.doubledate.blacklist.ChatHelper;

public class ChatMessageSender {
    public static void sendLikeActivity(final String away, final String itemId, final String data) {
        sendMessage(away, "like_activity", itemId, "喜欢了你的活动", "doubledate://api.sample.example/activity/info?activity_id=" + itemId, data);
    }

    public static void sendLikePhoto(final String away, final String itemId, final String data) {
        sendMessage(away, "like_photo", itemId, "喜欢了你的照片", "doubledate://api.sample.example/photo/info?photo_id=" + itemId, data);
    }

    public static void sendInviteActivity(final String away) {
        // Invitations carry a null item id, so the message gets no item_id attribute; the link
        // points at the current user's created activities.
        sendMessage(away, "invite_activity", null, "", "doubledate://api.sample.example/activity/indexOfCreated?user_id=" + DemoApplication.getCurrentUserId(), null);
    }

    private static void sendMessage(final String away, final String itemType, final String itemId,
                                    final String content, final String uri, final String data) {
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(DemoApplication.getInstance());
            return;
        }
        // away must be non-null, since equals is called on it; a message addressed to the current
        // user is dropped.
        if (away.equals(DemoApplication.getCurrentUserId())) {
            return;
        }
        EMMessage lMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
        lMessage.addBody(new TextMessageBody(""));// fake body
        lMessage.setReceipt(away);
        lMessage.setAttribute("item_type", itemType);
        // Only non-empty values become attributes, so a receiver must treat every attribute but
        // item_type as optional.
        if (!TextUtils.isEmpty(itemId)) {
            lMessage.setAttribute("item_id", itemId);
        }
        if (!TextUtils.isEmpty(content)) {
            lMessage.setAttribute("content", content);
        }
        if (!TextUtils.isEmpty(uri)) {
            lMessage.setAttribute("uri", uri);
        }
        if (!TextUtils.isEmpty(data)) {
            lMessage.setAttribute("data", data);
        }
        ChatHelper.getConversation2(away).addMessage(lMessage);
        ChatFacade.getInstance().sendMessage2(lMessage, null);
    }
}
