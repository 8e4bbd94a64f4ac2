/*
 * Builds the message list from ChatHelper conversations. refreshConversations splits them into
 * group entries and single or tab entries, drops four notice conversations, and ensures
 * "message_system" and "message_partner" rows exist. It then merges and sorts everything into
 * allMessages. loadMessages posts a ReloadConversationsTask to MainHandler; it runs on resume, and
 * a MessageReceiver listens for "NEW_MESSAGE" only between onResume and onPause. The UI refresh
 * runs only while MainActivity's activeTab is the message tab.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.MessageBean;
import com.calvelin.doubledate.blacklist.ChatHelper;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.MainHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * 消息界面
 *
 */
public class MessageFragment extends BaseFragment {
    /**
     * Rebuilt by updateList from groupMessages followed by chatMessages, then sorted with
     * ConversationComparator.
     */
    List<MessageBean> allMessages = new ArrayList<MessageBean>();	
	private List<MessageBean> groupMessages = new ArrayList<MessageBean>();
	private List<MessageBean> chatMessages = new ArrayList<MessageBean>();;
	private BroadcastReceiver newMessageReceiver = new MessageReceiver(this);
	MessageAdapter adapter;
	private RecyclerView recyclerView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_message, null);
		
		return view;
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a saved conflict, list setup is skipped and recyclerView is left unset.
        if(savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        
		initRecyclerView();
    }

	private void initRecyclerView() {
		recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
    	recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered on every resume and unregistered in onPause, so the receiver listens only
		// while this fragment is resumed.
		getActivity().registerReceiver(newMessageReceiver, new IntentFilter("NEW_MESSAGE"));
		if(LoginChecker.isLoggedIn()) {
			 // Exceptions from adapter setup and loading are caught and ignored.
			 try {
				 // The adapter is kept across resumes and attached only when the list has none.
				 if (adapter == null) {
					 		adapter = new MessageAdapter(this);
				 }
				 if (recyclerView.getAdapter() == null) 
				 	recyclerView.setAdapter(adapter);
				 loadMessages();
			 } catch (Exception e) {
			 }
		}
	}
     
    public void loadMessages() {
    	DDLog.debug("dev", "msg load data!!!");
    	// The reload is posted to MainHandler instead of running inline.
    	MainHandler.get().post(new ReloadConversationsTask(this));
	}
    /**
	 * 增加群组会话
	 * 
	 * @param conversation
	 */
	private void addGroupConversation(EMConversation conversation) {
		if (conversation != null) {
			MessageBean bean = new MessageBean();
			bean.type = MessageBean.MESSAGE_TYPE_CHAT_GROUP;
			bean.gid = conversation.getUserName();
			EMMessage message = conversation.getLastMessage();
			bean.lastMsgTime = message != null ? message.getMsgTime() : 0;
			groupMessages.add(bean);
		}
	}
	
	/**
	 * Clears both partial lists and rebuilds them from scratch, so repeated calls never duplicate
	 * entries.
	 */
	final void refreshConversations() {
		groupMessages.clear();
		chatMessages.clear();
		List<EMConversation> conversationList = new ArrayList<EMConversation>();
		// 获取所有有消息的会话
		conversationList.addAll(getConversations());
		
		List<EMConversation> applicationList = new ArrayList<EMConversation>();
		boolean hasSystemMsg = false;
		boolean hasPartnerMsg = false;
		for (int i = 0; i < conversationList.size(); i++) {
			EMConversation conversation = conversationList.get(i);
			String userName = conversation.getUserName();
			
			// These flags record whether the two tab conversations already appear among
			// conversations with messages.
			if(!hasSystemMsg && userName.equals("message_system")) {
				hasSystemMsg = true;
			}
			
			if(!hasPartnerMsg && userName.equals("message_partner")) {
				hasPartnerMsg = true;
			}
			
			// These four notice conversations are removed from the list below. For
			// "superadministrator" and "message_comment", unread counts are also reset and the
			// conversation is deleted from ChatHelper.
			if (userName.equals("superadministrator")
					|| userName.equals("message_activity")
					|| userName.equals("message_like")
					|| userName.equals("message_comment")) {
				applicationList.add(conversation);
				//清空消息会话的未读消息数
				if(userName.equals("superadministrator") || userName.equals("message_comment")) {
					EMConversation conv = ChatHelper.getConversation2(userName);
					if(conv != null) {
						conv.resetUnreadMsgCount();
						//将系统会话清除
						ChatHelper.deleteConversation2(userName);
					}
				}
			}
			
			// 群组会话单独处理
			if (conversation.isGroup()) {
				applicationList.add(conversation);
				addGroupConversation(conversation);
			}
		}

		// 删除会话集合中的头部通知和群聊会话
		for (int i = 0; i < applicationList.size(); i++) {
			// Removal is by object and takes the first match.
			conversationList.remove(applicationList.get(i));
		}
		
		//确保系统消息和伙伴消息会话存在
		if(!hasSystemMsg){
			EMConversation conv = ChatHelper.getConversation2("message_system");
			conversationList.add(conv!=null?conv:new EMConversation("message_system"));
		}
		
		if(!hasPartnerMsg){
			EMConversation conv = ChatHelper.getConversation2("message_partner");
			conversationList.add(conv!=null?conv:new EMConversation("message_partner"));
		}

		for (EMConversation conversation: conversationList) {
			if (conversation != null) {
				MessageBean bean = new MessageBean();
				bean.conversation = conversation;
				// The two tab names get MESSAGE_TYPE_TAB and every other conversation is a single
				// chat; an empty conversation sorts with time 0.
				if(conversation.getUserName().equals("message_system") 
						|| conversation.getUserName().equals("message_partner")) {
					bean.type = MessageBean.MESSAGE_TYPE_TAB;
				}else {
					bean.type = MessageBean.MESSAGE_TYPE_SINGLE_CHAT;
				}
				bean.lastMsgTime = conversation.getLastMessage() != null ? conversation.getLastMessage().getMsgTime() : 0;
				chatMessages.add(bean);
			}
		}
		
		updateList();
	}

	/**
	 * May run off the UI thread, so the view refresh is posted through runOnUiThread.
	 */
	private void updateList() {
		allMessages.clear();
		allMessages.addAll(groupMessages);
		allMessages.addAll(chatMessages);

		sortMessages();
		// Refreshes only when the message tab is active and the fragment is still attached.
		if (MainActivity.activeTab == 2 && getActivity() != null)
			getActivity().runOnUiThread(new UiRefreshTask(this));
	}
	
	private void sortMessages() {
		Collections.sort(allMessages, new ConversationComparator(this));
	}

	/**
	 * Keeps only conversations that hold at least one message.
	 */
	private List<EMConversation> getConversations() {
		Hashtable<String, EMConversation> conversations = ChatHelper
				.getAllConversations2();
		List<EMConversation> conversationList = new ArrayList<EMConversation>();
		for (EMConversation conversation : conversations.values())
			if (conversation.getAllMessages().size() != 0) {
				conversationList.add(conversation);
			}
		return conversationList;
	}

	
	@Override
	public void onPause() {
		super.onPause();
        try {
        	getActivity().unregisterReceiver(newMessageReceiver);
        } catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The host must be a MainActivity, or the cast throws. If both flags are set, only
		// isConflict is written.
		if (((MainActivity) getActivity()).conflictOccurred)
			outState.putBoolean("isConflict", true);
		else if (((MainActivity) getActivity()).isAccountRemoved())
			outState.putBoolean("account_removed", true);
	}
	
	/**
	 * Empties all three lists and notifies the adapter if one exists; the next loadMessages
	 * rebuilds them.
	 */
	public void clearAll() {
		groupMessages.clear();
		chatMessages.clear();
		allMessages.clear();
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
