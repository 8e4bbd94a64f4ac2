/*
 * Plays the other side of a chat for tests by switching the chat-service login. Each send or read
 * logs in as the other user, works on that user's conversation, then logs the app's user back in,
 * so the app's user is the one logged in between calls. Ids come from the backend's log-in answer,
 * and mediaStore registers a media store provider that answers every call with an empty bundle.
 */
package com.calvelin.doubledate;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/** What the chat tests need besides Accounts: user ids, and messages that other users send. */
final class Chats {

    private Chats() {
    }

    /** The backend id of a registered user (the user's chat name). */
    static String id(String phone) throws IOException {
        // The login answer's data.id is the chat name that the tests use as a user id.
        return Accounts.post("/v3/user/login", "phone_num", phone)
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** Another user sends a text: logs that user in on the chat service, sends, logs the app's user back in. */
    static void send(String from, String to, boolean group, String text, String appUser, String... attributes) {
        login(from);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        // Attributes are read as key and value pairs; i + 1 < length skips a trailing key that has
        // no value.
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            message.setAttribute(attributes[i], attributes[i + 1]);
        }
        message.setReceipt(to);
        // Only group sends set a chat type; one-to-one sends keep the default.
        if (group) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // The null callback means the send result is not awaited here.
        EMChatManager.getInstance().sendMessage(message, null);
        login(appUser);
    }

    /** Another user sends a message with the body (picture, file, video) to the app's user. */
    static void send(String from, String appUser, MessageBody body) {
        login(from);
        // The message type follows the body class: image, then video, and any other body is sent
        // as a file.
        EMMessage message = EMMessage.createSendMessage(body instanceof ImageMessageBody ? EMMessage.Type.IMAGE
                : body instanceof VideoMessageBody ? EMMessage.Type.VIDEO : EMMessage.Type.FILE);
        message.addBody(body);
        message.setReceipt(appUser);
        EMChatManager.getInstance().sendMessage(message, null);
        login(appUser);
    }

    /** The device's media store, as far as the media scanner needs it (it answers a scan without a uri). */
    static void mediaStore() {
        org.robolectric.Robolectric.setupContentProvider(MediaStore.class, android.provider.MediaStore.AUTHORITY);
    }

    /**
     * Answers any call with an empty Bundle; every other operation keeps DeviceProvider's empty
     * defaults.
     */
    public static class MediaStore extends DeviceProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            return new android.os.Bundle();
        }
    }

    /** The last message of the user's conversation with another (read as that user, then back to the app's user). */
    static EMMessage last(String user, String with, String appUser) {
        login(user);
        // Read while logged in as user, so this is that user's local copy of the conversation.
        EMMessage message = EMChatManager.getInstance().getConversation(with).getLastMessage();
        login(appUser);
        return message;
    }

    static void login(String user) {
        // Every account logs in with the password x; an error becomes an exception thrown from the
        // callback.
        EMChatManager.getInstance().login(user, "x", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
                throw new IllegalStateException(message);
            }

            public void onProgress(int progress, String status) {
            }
        });
        // lets the app take the "connected" broadcast before the next one
        ShadowLooper.idleMainLooper();
    }
}
