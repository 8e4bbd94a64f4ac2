/*
 * Builds the conversation list rows from the EMConversation items held by the ArrayAdapter.
 * getView reuses convertView and a HistoryViewHolder stored as the view's tag, then fills name,
 * unread badge, last message digest, time and the failure mark. Group rows show the conversation
 * name with a group icon. One-to-one rows look up a cached User to show a nickname.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.MessageTextUtils;
import com.calvelin.doubledate.utils.SmileUtils;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * One row per one-to-one or group conversation: name, unread count, last message digest and time,
 * and a mark when the last sent message failed.
 */
public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;

    public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
        super(context, textViewResourceId, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_chat_history, parent, false);
        }
        // The tag is checked apart from the null convertView check, so a recycled view without a
        // holder still gets one; the cast assumes nothing else sets this tag.
        HistoryViewHolder holder = (HistoryViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new HistoryViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.messageView = (TextView) convertView.findViewById(R.id.message);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.stateView = convertView.findViewById(R.id.msg_state);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.list_item_layout);
            convertView.setTag(holder);
        }

        EMConversation conversation = getItem(position);
        String username = conversation.getUserName();
        if (conversation.isGroup()) {
            holder.avatarView.setImageResource(R.drawable.group_icon);
            holder.nameView.setText(username);
        } else {
            holder.avatarView.setImageResource(R.drawable.default_avatar);
            User user = CacheUtils.getUser(username);
            // Falls back to the chat username when CacheUtils has no user, or the user has no
            // nickname.
            holder.nameView.setText(user != null && user.nickname != null ? user.nickname : username);
        }

        if (conversation.getUnreadMsgCount() > 0) {
            holder.unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.unreadView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the row.
            holder.unreadView.setVisibility(View.INVISIBLE);
        }

        // getLastMessage is read only when the conversation has messages; an empty conversation
        // takes the else branch.
        if (conversation.getMsgCount() != 0) {
            EMMessage lastMessage = conversation.getLastMessage();
            // The digest is run through SmileUtils, and the SPANNABLE buffer type keeps the spans
            // it returns.
            holder.messageView.setText(SmileUtils.getSmiledText(getContext(),
                    MessageTextUtils.getDigest(lastMessage, getContext())), TextView.BufferType.SPANNABLE);
            // getMsgTime is in milliseconds, wrapped in a Date for the easemob DateUtils
            // formatter.
            holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            // Only an outgoing message in FAIL status shows the mark; a failed incoming message or
            // one still sending does not.
            boolean failed = lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL;
            holder.stateView.setVisibility(failed ? View.VISIBLE : View.GONE);
        } else {
            // Cleared explicitly because a recycled row would otherwise keep the previous
            // conversation's text, time and mark.
            holder.messageView.setText("");
            holder.timeView.setText("");
            holder.stateView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
