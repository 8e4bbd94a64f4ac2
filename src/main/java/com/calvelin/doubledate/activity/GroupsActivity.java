/*
 * Lists the groups that the chat SDK reports for the user and opens a group chat when a row is
 * tapped. onResume reloads the list from EMGroupManager and replaces the adapter each time. A
 * receiver registered for GROUP_CHANGE in onCreate, and unregistered in onDestroy, redraws the
 * list. The static instance field lets other screens reach this one while it exists.
 */
package com.calvelin.doubledate.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.GroupAdapter;

import java.util.List;

public class GroupsActivity extends BaseActivity {
	public static GroupsActivity instance;
	private ListView listView;
	protected List<EMGroup> groups;
	GroupAdapter adapter;
	InputMethodManager inputMethodManager;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_groups);
		registerReceiver(receiver, new IntentFilter("GROUP_CHANGE"));
		instance = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		refreshData();
		listView = (ListView) findViewById(R.id.list);
		// groups is still unset on first creation. onResume, which runs after onCreate, loads the
		// real list and installs a fresh adapter.
		adapter = new GroupAdapter(this, 1, groups);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
				// The row's group id and the activity-group chat type tell ChatActivity which
				// conversation to open.
				intent.putExtra("groupId", adapter.getItem(arg2).getGroupId());
				intent.putExtra("chatType", ChatActivity.CHATTYPE_ACTIVITY_GROUP);
				startActivity(intent);
			}
			
		});
		listView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch on the list hides the soft keyboard when the window does not mark it
				// hidden and a view has focus. Returning false lets the list still handle the
				// touch.
				if(getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN 
						&& getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				return false;
			}
		});
	}
	public void onPublicGroups(View view) {
		startActivity(new Intent(this, PublicGroupsActivity.class));
	}

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt rather than updated so that it holds the list object returned by
        // getAllGroups.
        groups = EMGroupManager.getInstance().getAllGroups();
        refreshData();
        adapter = new GroupAdapter(this, 1, groups);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

	final void refreshData() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		// Pairs with registerReceiver in onCreate; unregistering a receiver that was never
		// registered throws.
		unregisterReceiver(receiver);
	}

	@Override
	public void back(View view) {
		finish();
	}

	BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// abortBroadcast stops an ordered GROUP_CHANGE broadcast from reaching lower-priority
			// receivers once this screen has received it.
			abortBroadcast();
			refreshData();//群聊界面有可能在后台，所以收到群改变的消息也要更新下群聊界面，如退群
			adapter.notifyDataSetChanged();
		}
	};
	
	
}
