// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMChatManager for this build.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat service of this process. There is no server: a sent message is stored at once in the
 * receiver's conversations (every member's for a group), and handed to the app's listeners, or
 * broadcast, when the receiver is the logged-in user and the app is inited. Sent files are copied
 * into the chat storage (EMChatConfig) and fetched from there into the receiver's folder.
 */
public class EMChatManager {

    static final int ERROR_NOT_LOGGED_IN = -1001;
    static final int ERROR_INVALID_USER = -1005;
    static final int ERROR_SEND_FAILED = -2001;

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final EMChatOptions options = new EMChatOptions();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    String currentUser() {
        return EMConversationManager.getInstance().user();
    }

    private boolean loggedIn() {
        return EMSessionManager.getInstance().loggedIn && currentUser() != null;
    }

    // reached by the app through reflection: opens the user's store, then loads it
    private void initDB(String username) {
        EMConversationManager.getInstance().open(username);
    }

    private void loadDB() {
        loadAllConversations();
    }

    public void loadAllConversations() {
        EMConversationManager store = EMConversationManager.getInstance();
        // Only opens the user's store when it is closed, unlike the Easemob SDK, which reads the
        // stored conversations from its local database into memory here.
        if (!store.isOpen() && currentUser() != null) {
            store.open(currentUser());
        }
    }

    /** Any user name with a password logs in: there is no account server. */
    public void login(String username, String password, EMCallBack callback) {
        // No account server stands behind this replacement, so the password is not checked (the app
        // derives it with a digest this build does not carry, and may pass none).
        if (TextUtils.isEmpty(username)) {
            callback.onError(ERROR_INVALID_USER, "username is empty");
            return;
        }
        EMSessionManager session = EMSessionManager.getInstance();
        session.currentUser = new EMContact(EMChat.getInstance().getAppkey() + "_" + username, username);
        session.loggedIn = true;
        EMConversationManager.getInstance().open(username);
        // The callback runs synchronously on the caller's thread, before the connection listeners,
        // unlike the Easemob SDK, whose login runs in the background and reports back later.
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        dispatchPending();
    }

    public void logout(EMCallBack callback) {
        EMSessionManager session = EMSessionManager.getInstance();
        session.loggedIn = false;
        session.currentUser = null;
        EMConversationManager.getInstance().clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        String me = currentUser();
        String error;
        if (!loggedIn()) {
            error = "not logged in";
        } else {
            message.from = me;
            message.direct = EMMessage.Direct.SEND;
            message.status = EMMessage.Status.INPROGRESS;
            EMConversationManager.getInstance().addMessage(me, message);
            error = deliver(message, me);
        }
        if (error != null) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) {
                callback.onError(me == null ? ERROR_NOT_LOGGED_IN : ERROR_SEND_FAILED, error);
            }
            return;
        }
        message.status = EMMessage.Status.SUCCESS;
        message.progress = 100;
        if (callback != null) {
            callback.onProgress(100, null);
            callback.onSuccess();
        }
        dispatchPending();
    }

    /** Stores a copy for each receiver; null when done, else why not. */
    private String deliver(EMMessage message, String me) {
        EMContactManager contacts = EMContactManager.getInstance();
        List<String> receivers = new ArrayList<String>();
        if (message.to == null) {
            return "no receiver";
        }
        if (message.chatType == EMMessage.ChatType.Chat) {
            if (contacts.blocks(message.to, me, false) || contacts.blocks(me, message.to, true)) {
                return "blocked: " + message.to;
            }
            receivers.add(message.to);
        } else {
            EMGroup group = EMGroupManager.getInstance().group(message.to);
            if (group == null || !group.getMembers().contains(me)) {
                return "not a member of group " + message.to;
            }
            for (String member : group.getMembers()) {
                if (!member.equals(me) && !contacts.blocks(member, me, false)) {
                    receivers.add(member);
                }
            }
        }
        if (message.body instanceof FileMessageBody) {
            FileMessageBody body = (FileMessageBody) message.body;
            File local = new File(String.valueOf(body.localUrl));
            File remote = new File(EMChatConfig.getInstance().storageDir(), message.msgId + "_" + local.getName());
            try {
                Files.copy(local.toPath(), remote.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                return "upload failed: " + e;
            }
            body.remoteUrl = EMChatConfig.getInstance().getStorageUrl() + "/" + remote.getName();
            body.secret = UUID.randomUUID().toString();
        }
        for (String receiver : receivers) {
            EMMessage copy = message.copy();
            copy.direct = EMMessage.Direct.RECEIVE;
            copy.status = EMMessage.Status.SUCCESS;
            copy.isAcked = false;
            copy.isDelivered = false;
            copy.progress = 0;
            copy.unread = true;
            copy.listened = false;
            copy.pending = true;
            if (copy.body instanceof FileMessageBody) {
                FileMessageBody body = (FileMessageBody) copy.body;
                body.localUrl = localFile(receiver, copy.msgId + "_" + body.fileName).getAbsolutePath();
            }
            EMConversationManager.getInstance().addMessage(receiver, copy);
        }
        return null;
    }

    /** Where a received file is kept for the user. */
    private File localFile(String user, String name) {
        Context context = EMChat.getInstance().getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "easemob/" + user);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * Hands the messages stored for the logged-in user since the last time to the event listeners
     * (or the new-message broadcast when none is registered), and tells the senders they arrived.
     */
    void dispatchPending() {
        String me = currentUser();
        if (!loggedIn() || !EMChat.getInstance().isAppInited()) {
            return;
        }
        List<EMMessage> arrived = new ArrayList<EMMessage>();
        for (EMConversation conversation : EMConversationManager.getInstance().conversations(me).values()) {
            synchronized (conversation) {
                for (EMMessage message : conversation.messages) {
                    if (message.pending) {
                        message.pending = false;
                        arrived.add(message);
                    }
                }
            }
        }
        Collections.sort(arrived, new Comparator<EMMessage>() {
            public int compare(EMMessage a, EMMessage b) {
                return Long.compare(a.msgTime, b.msgTime);
            }
        });
        for (EMMessage message : arrived) {
            EMMessage sent = EMConversationManager.getInstance().findMessage(message.from, message.msgId);
            if (sent != null) {
                sent.isDelivered = true;
                notifyAck(getDeliveryAckMessageBroadcastAction(), message.from, me, message.msgId);
            }
            if (message.type == EMMessage.Type.CMD) {
                broadcast(getCmdMessageBroadcastAction(), message.msgId, message.from, message);
            } else if (!eventListeners.isEmpty()) {
                for (EMEventListener listener : eventListeners) {
                    listener.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
                }
            } else {
                broadcast(getNewMessageBroadcastAction(), message.msgId, message.from, message);
            }
            if (message.type == EMMessage.Type.VOICE) {
                asyncFetchMessage(message);
            }
        }
        EMGroupManager.getInstance().dispatchPending(me);
    }

    /** Sends an ack broadcast when the owner of the acked message is the logged-in user. */
    private void notifyAck(String action, String owner, String from, String msgId) {
        if (loggedIn() && owner.equals(currentUser())) {
            broadcast(action, msgId, from, null);
        }
    }

    private void broadcast(String action, String msgId, String from, EMMessage message) {
        Context context = EMChat.getInstance().getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra("msgid", msgId);
        intent.putExtra("from", from);
        if (message != null) {
            intent.putExtra("type", message.type.ordinal());
            intent.putExtra("message", message);
        }
        intent.setPackage(context.getPackageName());
        context.sendOrderedBroadcast(intent, null);
    }

    /** Fetches the file of a file message from the chat storage into its local path. */
    public void asyncFetchMessage(final EMMessage message) {
        if (!(message.body instanceof FileMessageBody)) {
            return;
        }
        final FileMessageBody body = (FileMessageBody) message.body;
        if (body.localUrl != null && new File(body.localUrl).isFile()) {
            message.status = EMMessage.Status.SUCCESS;
            if (body.downloadCallback != null) {
                body.downloadCallback.onSuccess();
            }
            return;
        }
        message.status = EMMessage.Status.INPROGRESS;
        Map<String, String> headers = new HashMap<String, String>();
        if (body.secret != null) {
            headers.put("share-secret", body.secret);
        }
        new HttpFileManager(EMChat.getInstance().getContext(), EMChatConfig.getInstance().getStorageUrl())
                .downloadFile(body.remoteUrl, body.localUrl, headers, new CloudOperationCallback() {
                    public void onSuccess(String result) {
                        message.status = EMMessage.Status.SUCCESS;
                        message.progress = 100;
                        if (body.downloadCallback != null) {
                            body.downloadCallback.onSuccess();
                        }
                    }

                    public void onError(String msg) {
                        message.status = EMMessage.Status.FAIL;
                        if (body.downloadCallback != null) {
                            body.downloadCallback.onError(ERROR_SEND_FAILED, msg);
                        }
                    }

                    public void onProgress(int progress) {
                        message.progress = progress;
                        if (body.downloadCallback != null) {
                            body.downloadCallback.onProgress(progress, null);
                        }
                    }
                });
    }

    /** Tells the sender that the logged-in user read the message. */
    public void ackMessageRead(String to, String msgId) throws EaseMobException {
        if (!loggedIn()) {
            throw new EaseMobException(ERROR_NOT_LOGGED_IN, "not logged in");
        }
        String me = currentUser();
        EMMessage mine = EMConversationManager.getInstance().findMessage(me, msgId);
        if (mine != null) {
            mine.isAcked = true;
        }
        EMMessage sent = EMConversationManager.getInstance().findMessage(to, msgId);
        if (sent != null && sent.direct == EMMessage.Direct.SEND) {
            sent.isAcked = true;
            notifyAck(getAckMessageBroadcastAction(), to, me, msgId);
        }
    }

    /** Stores the message in the current user's conversations without sending it. */
    public void saveMessage(EMMessage message, boolean unread) {
        message.unread = unread && message.direct == EMMessage.Direct.RECEIVE;
        EMConversationManager.getInstance().addMessage(message);
    }

    public EMMessage getMessage(String msgId) {
        return EMConversationManager.getInstance().findMessage(currentUser(), msgId);
    }

    public void setMessageListened(EMMessage message) {
        message.listened = true;
        EMMessage stored = getMessage(message.msgId);
        if (stored != null) {
            stored.listened = true;
        }
    }

    public EMConversation getConversation(String username) {
        return EMConversationManager.getInstance().conversation(currentUser(), username);
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return EMConversationManager.getInstance().conversations(currentUser());
    }

    public boolean deleteConversation(String username) {
        // Removes only the in-memory entry, unlike the Easemob SDK, which also deletes the
        // conversation's messages from its local database.
        return getAllConversations().remove(username) != null;
    }

    public boolean deleteConversation(String username, boolean isGroup) {
        // isGroup is ignored in this stub; in the Easemob SDK it tells a group conversation apart
        // from a one-to-one one.
        return deleteConversation(username);
    }

    public boolean deleteAllConversation() {
        getAllConversations().clear();
        return true;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    public void activityResumed() {
        EMNotifier.reset();
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg";
    }

    public String getAckMessageBroadcastAction() {
        return "easemob.ackmsg";
    }

    public String getDeliveryAckMessageBroadcastAction() {
        return "easemob.deliverymsg";
    }

    public String getCmdMessageBroadcastAction() {
        return "easemob.cmdmsg";
    }

    /** A listener added while logged in is told at once. */
    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
        if (loggedIn()) {
            listener.onConnected();
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerEventListener(EMEventListener listener) {
        eventListeners.add(listener);
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    /** Calls are not part of this chat service, so no call listener is ever registered. */
    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
    }
}
