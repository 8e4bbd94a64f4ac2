package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.util.DateUtils;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.MessageTextUtils;
import com.calvelin.doubledate.utils.SmileUtils;

import java.util.Date;
import java.util.List;

/**
 * List adapter for the chat history screen: one row per user or group contact, showing its nick,
 * unread count, last message digest and time.
 */
public class ChatHistoryAdapter extends ArrayAdapter<EMContact> {

	private LayoutInflater inflater;

	public ChatHistoryAdapter(Context context, int textViewResourceId, List<EMContact> objects) {
		super(context, textViewResourceId, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_chat_history, parent, false);
		}

		// The holder is built once per inflated row and cached in the view tag, so recycled rows
		// skip the findViewById lookups.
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

		// Even rows get one background and odd rows the grey one, set on every bind so a recycled
		// row never keeps the shading of its old position.
		if (position % 2 == 0) {
			holder.itemLayout.setBackgroundResource(R.drawable.mm_listitem);
		} else {
			holder.itemLayout.setBackgroundResource(R.drawable.mm_listitem_grey);
		}

		// 获取与此用户/群组的会话
		EMContact contact = getItem(position);
		if (contact instanceof EMGroup)
			holder.avatarView.setImageResource(R.drawable.group_icon);
		else
			holder.avatarView.setImageResource(R.drawable.default_avatar);
		final String username = contact.getUsername();
		// The conversation is looked up by the contact's username, which for a group is its group
		// id.
		EMConversation conversation = EMChatManager.getInstance().getConversation(username);
		// 获取用户username或者群组groupid
		holder.nameView.setText(contact.getNick() != null ? contact.getNick() : username);

		// The unread badge is made INVISIBLE rather than GONE, so it still takes up its space and
		// the row layout does not shift.
		if (conversation.getUnreadMsgCount() > 0) {
			// 显示与此用户的消息未读数
			holder.unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
			holder.unreadView.setVisibility(View.VISIBLE);
		} else {
			holder.unreadView.setVisibility(View.INVISIBLE);
		}

		// With no messages in the conversation, the message, time and failure views are left
		// untouched, so a recycled row keeps the text of whatever contact it showed before.
		if (conversation.getMsgCount() != 0) {
			// 把最后一条消息的内容作为item的message内容
			EMMessage lastMessage = conversation.getLastMessage();
			holder.messageView.setText(SmileUtils.getSmiledText(getContext(),
					MessageTextUtils.getDigest(lastMessage, getContext())),
					TextView.BufferType.SPANNABLE);

			holder.timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
			// The failure marker shows only for an outgoing last message whose status is FAIL.
			if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
				holder.stateView.setVisibility(View.VISIBLE);
			} else {
				holder.stateView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

}
