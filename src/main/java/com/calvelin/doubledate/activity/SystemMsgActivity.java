/*
 * Shows one system message conversation picked by the int extra "from". The type sets a
 * conversation name and title, the conversation's unread count is reset, and its messages are
 * listed through SystemMsgAdapter. A receiver for the chat helper's new-message action is
 * registered at priority 5 at the end of setup and unregistered in onDestroy.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.SystemMsgAdapter;

public class SystemMsgActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Values for the "from" extra; TYPE_RESERVED has no case in showType, so it gets no title or
	 * conversation and setup stops right after showType.
	 */
	public static final int NO_TYPE = -1;
	public static final int TYPE_ACTIVITY = 0;
	public static final int TYPE_LIKE = 1;
	public static final int TYPE_RESERVED = 2;
	public static final int TYPE_SYSTEM = 3;
	public static final int TYPE_PARTNER = 4;
	
	private ListView messageList;
	
	private int msgType;
	
	private TextView titleView;
	private ImageButton backButton;
	
	SystemMsgAdapter adapter;
	
	boolean loaded = false;
	
	String conversationName;
	
	EMConversation conversation;
	
	/**
	 * from should be one of the TYPE_ constants; other values leave only the title bar and back
	 * button working.
	 */
	public static void start (Context context, int from) {
		Intent intent = new Intent(context, SystemMsgActivity.class);
		intent.putExtra("from", from);

		context.startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_im:
			finish();
			break;
		}
	}
	
	@Override
	protected void setup(Bundle savedInstanceState) {
		
		setContentView(R.layout.activity_chat_msg);
		
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageButton) findViewById(R.id.back_im);
		backButton.setOnClickListener(this);
		
		msgType = getIntent().getIntExtra("from", NO_TYPE);
		
		if(msgType == NO_TYPE) return;
		
		showType(msgType);
		
		// An unmatched type leaves conversationName null, so the list, adapter and receiver are
		// all skipped.
		if(TextUtils.isEmpty(conversationName) || conversation == null) return;
		
		messageList = (ListView) findViewById(R.id.list);
		messageList.setEmptyView(findViewById(R.id.empty_view));
		
		adapter = new SystemMsgAdapter(this, conversationName);
		adapter.setCallback(new PlayerHintListener(this));
		
		messageList.setAdapter(adapter);
		
		receiver = new SystemMsgReceiver(this);
		
		IntentFilter filter = new IntentFilter(com.calvelin.doubledate.blacklist.ChatHelper.getNewMessageBroadcastAction2());
		filter.setPriority(5);
		
		registerReceiver(receiver, filter);
	}
	
	private SystemMsgReceiver receiver;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Any exception from unregistering, including when setup returned before registering, is
		// swallowed.
		try {
			unregisterReceiver(receiver);
			receiver = null;
			
		} catch(Exception e) {}
	}
	
	private void showType(int type) {
		switch(type) {
		case TYPE_ACTIVITY:
			conversationName = "message_activity";
			titleView.setText("活动提醒");
			break;
			
		case TYPE_LIKE:
			conversationName = "message_like";
			titleView.setText("好感我的人");
			break;
			
		case TYPE_SYSTEM:
			conversationName = "message_system";
			titleView.setText("系统消息");
			break;
			
		case TYPE_PARTNER:
			conversationName = "message_partner";
			titleView.setText("新玩伴提醒");
			break;
		}
		
		// Opening the conversation here also clears its unread count as soon as the screen opens.
		if(!TextUtils.isEmpty(conversationName)) {
			conversation = com.calvelin.doubledate.blacklist.ChatHelper.getConversation2(conversationName);
			conversation.resetUnreadMsgCount();
		}
	}
}
