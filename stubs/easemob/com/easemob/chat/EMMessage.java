// Stand-in replacement of the Easemob SDK class com.easemob.chat.EMMessage for this build.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.UUID;

/**
 * One chat message. The sender keeps its own copy (direct SEND); each receiver gets a copy made
 * through the parcel (direct RECEIVE), stored in the receiver's conversation.
 */
public class EMMessage implements Parcelable {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    Type type;
    public Direct direct;
    public Status status = Status.CREATE;
    ChatType chatType = ChatType.Chat;
    String msgId;
    String from;
    String to;
    long msgTime;
    MessageBody body;
    HashMap<String, Object> attributes = new HashMap<String, Object>();
    public boolean isAcked;
    public boolean isDelivered;
    public int progress;
    boolean unread;
    boolean listened;
    /** Stored for a receiver and not yet handed to the receiver's listeners. */
    transient boolean pending;

    EMMessage(Type type) {
        this.type = type;
        this.msgId = UUID.randomUUID().toString();
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.from = EMChatManager.getInstance().currentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.RECEIVE;
        message.to = EMChatManager.getInstance().currentUser();
        message.unread = true;
        return message;
    }

    public Type getType() {
        return type;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /** The name of the conversation this message belongs to: the group, or the other user. */
    public String getUserName() {
        if (chatType != ChatType.Chat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    public boolean isUnread() {
        return unread;
    }

    public boolean isListened() {
        return listened;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws EaseMobException {
        Object value = attributes.get(key);
        if (value == null) {
            throw new EaseMobException("attribute " + key + " not found");
        }
        return value.toString();
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    /** A copy through the parcel, as another process or device would get it. */
    EMMessage copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", type:" + type + ", body:" + body + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeInt(direct == null ? -1 : direct.ordinal());
        dest.writeInt(status.ordinal());
        dest.writeInt(chatType.ordinal());
        dest.writeString(msgId);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(msgTime);
        dest.writeParcelable(body, flags);
        dest.writeMap(attributes);
        dest.writeInt(isAcked ? 1 : 0);
        dest.writeInt(isDelivered ? 1 : 0);
        dest.writeInt(progress);
        dest.writeInt(unread ? 1 : 0);
        dest.writeInt(listened ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    EMMessage(Parcel in) {
        type = Type.values()[in.readInt()];
        int d = in.readInt();
        direct = d < 0 ? null : Direct.values()[d];
        status = Status.values()[in.readInt()];
        chatType = ChatType.values()[in.readInt()];
        msgId = in.readString();
        from = in.readString();
        to = in.readString();
        msgTime = in.readLong();
        body = in.readParcelable(MessageBody.class.getClassLoader());
        in.readMap(attributes, EMMessage.class.getClassLoader());
        isAcked = in.readInt() != 0;
        isDelivered = in.readInt() != 0;
        progress = in.readInt();
        unread = in.readInt() != 0;
        listened = in.readInt() != 0;
    }

    public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
        public EMMessage createFromParcel(Parcel in) {
            return new EMMessage(in);
        }

        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
