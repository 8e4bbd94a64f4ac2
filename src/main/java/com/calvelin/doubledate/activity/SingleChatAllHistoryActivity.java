/*
 * Lists one-to-one chat conversations from EMChatManager. It drops conversations with no messages
 * and any that are groups, then orders the rest with HistoryConversationComparator. The same
 * filter runs in onCreate and refreshConversations, and onResume refreshes, so the list is rebuilt
 * each time the screen comes to the front. Receivers for "NEW_MESSAGE" and "CONTACT_DELETED" stay
 * registered from onCreate to onDestroy. A long-press menu deletes a conversation from the chat
 * store, its messages from InviteRepository, and its row from the adapter.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.ChatAllHistoryAdapter;
import com.calvelin.doubledate.db.InviteRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class SingleChatAllHistoryActivity extends BaseActivity implements View.OnClickListener {
	public RelativeLayout errorItemLayout;
	public TextView connectErrorText;

	private InputMethodManager inputMethodManager;
	private ListView conversationList;
	/**
	 * refreshConversations clears and refills this same list object rather than replacing it, then
	 * notifies the adapter that was built from it.
	 */
	private List<EMConversation> conversations = new ArrayList<EMConversation>();
	ChatAllHistoryAdapter conversationAdapter;

    BroadcastReceiver newMessageReceiver = new NewMessageReceiver(this);
    BroadcastReceiver contactDeletedReceiver = new ContactDeletedReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation_history);
		
		// Each registration here is paired with an unregister in onDestroy; the two must stay
		// matched.
		registerReceiver(newMessageReceiver, new IntentFilter("NEW_MESSAGE"));
		registerReceiver(contactDeletedReceiver, new IntentFilter("CONTACT_DELETED"));

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		errorItemLayout = (RelativeLayout) findViewById(R.id.rl_error_item);
		connectErrorText = (TextView) errorItemLayout.findViewById(R.id.tv_connect_errormsg);

        // 获得对话信息
		conversations.addAll(loadConversations());

		List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();

		List<EMConversation> toRemoveCons = new ArrayList<EMConversation>();
		// A conversation is removed if its user name equals a known group id, or if it is marked
		// as a group although no known group matches. For example, "g1" with group g1 present is
		// removed, and so is a group-flagged conversation with an unknown id. The second test
		// requires no match, so a conversation is never added twice.
		for (int i = 0; i < conversations.size(); i++) {
			EMConversation conversation = conversations.get(i);
			String username = conversation.getUserName();
			boolean isGroupConversation = false;
			for (EMGroup group : groups) {
				if (group.getGroupId().equals(username)) {
					isGroupConversation = true;
					break;
				}
			}

			if (isGroupConversation) {
				// 删除群聊对话
				toRemoveCons.add(conversation);
			}

			if (!isGroupConversation && conversation.isGroup()) {
				toRemoveCons.add(conversation);
			}
		}
		// Removal waits until after the scan so the indexes used in the loop are not shifted.
		for (int i = 0; i < toRemoveCons.size(); i++) {
			conversations.remove(toRemoveCons.get(i));
		}

		conversationList = (ListView) findViewById(R.id.list);
        conversationAdapter = new ChatAllHistoryAdapter(this, 1, conversations);
        conversationList.setAdapter(conversationAdapter);

        String st1 = getResources().getString(R.string.Cant_chat_with_yourself);
		conversationList.setOnItemClickListener(new ConversationClickListener(this, st1));
		registerForContextMenu(conversationList);

		conversationList.setOnTouchListener(new ConversationTouchListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(newMessageReceiver);
		unregisterReceiver(contactDeletedReceiver);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	}

    // 返回按钮事件
    @Override
    public void back(View view) {
        finish();
    }

	


	void hideKeyboard() {
		// The keyboard is hidden only when the window's soft-input state is not already hidden and
		// some view has focus to supply a window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.delete_message, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.delete_message) {
			// The context-menu position indexes the adapter, which shows the filtered, sorted
			// list.
			EMConversation tobeDeleteCons = conversationAdapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
			// 删除此对话
			EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup());
            InviteRepository store = new InviteRepository(this);
            store.deleteMessages(tobeDeleteCons.getUserName());
			conversationAdapter.remove(tobeDeleteCons);
			conversationAdapter.notifyDataSetChanged();
			return true;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * Repeats the filter in onCreate; a change to one must be made to the other.
	 */
	public void refreshConversations() {
		conversations.clear();
		conversations.addAll(loadConversations());
		List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();

		List<EMConversation> toRemoveCons = new ArrayList<EMConversation>();
		for (int i = 0; i < conversations.size(); i++) {
			EMConversation conversation = conversations.get(i);
			String username = conversation.getUserName();
			boolean isGroupConversation = false;
			for (EMGroup group : groups) {
				if (group.getGroupId().equals(username)) {
					isGroupConversation = true;
					break;
				}
			}

			if (isGroupConversation) {
				// 删除群聊对话
				toRemoveCons.add(conversation);
			}

			if (!isGroupConversation && conversation.isGroup()) {
				toRemoveCons.add(conversation);
			}
		}
		for (int i = 0; i < toRemoveCons.size(); i++) {
			conversations.remove(toRemoveCons.get(i));
		}

		// Guards calls made before onCreate has built the adapter.
		if (conversationAdapter != null) {
			conversationAdapter.notifyDataSetChanged();
		}
	}

	private List<EMConversation> loadConversations() {
		// Hashtable values come back in no set order, so the list is sorted afterwards.
		Hashtable<String, EMConversation> convs = EMChatManager.getInstance().getAllConversations();
		List<EMConversation> conversations = new ArrayList<EMConversation>();
		// 过滤掉messages size为0的conversation
		for (EMConversation conversation : convs.values()) {
			if (conversation.getAllMessages().size() != 0) {
				conversations.add(conversation);
			}
		}

		sortConversations(conversations);
		return conversations;
	}

	// 对会话列表进行排序
	private void sortConversations(List<EMConversation> conversations) {
		Collections.sort(conversations, new HistoryConversationComparator(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		// onResume also runs right after onCreate, so on first display the list is loaded and
		// filtered twice.
		refreshConversations();
	}
}
