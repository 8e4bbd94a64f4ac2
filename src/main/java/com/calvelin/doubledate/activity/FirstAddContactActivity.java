/*
 * Activity that loads the phone's contacts through the ContactLoader singleton and shows them in
 * two lists, registered users and people to invite. onCreate shows a progress bar and starts the
 * load; FirstAddContactCallback receives this activity and can fill its package-private lists,
 * adapters and buttons. The only click handled here is the finish button, which closes the screen.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.InviteContactAdapter;
import com.calvelin.doubledate.adapter.RegisteredContactAdapter;
import com.calvelin.doubledate.manager.ContactLoader;
import com.calvelin.doubledate.manager.UserContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次登录且没有玩伴时显示: 通讯录里已注册的好友可直接添加, 其他好友可以邀请
 */
public class FirstAddContactActivity extends BaseActivity implements View.OnClickListener {

	View progressBar;
	View contactListLayout;

	TextView registeredTitle;
	ListView registeredList;
	RegisteredContactAdapter registeredAdapter;
	List<UserContact> registeredContacts;

	TextView inviteTitle;
	ListView inviteList;
	InviteContactAdapter inviteAdapter;
	ArrayList<ContactLoader.Item> contacts;

	/** 添加了已注册的好友后才能点完成 */
	View finishButton;
	boolean contactsLoaded;

	/** 邀请了好友后也能点完成 */
	View actionButton;
	boolean buttonEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_add_contact);

		progressBar = findViewById(R.id.contact_list_progressbar);
		contactListLayout = findViewById(R.id.contact_list_ll);
		registeredTitle = (TextView) findViewById(R.id.registered_title_tv);
		registeredList = (ListView) findViewById(R.id.registered_lv);
		inviteTitle = (TextView) findViewById(R.id.invite_title_tv);
		inviteList = (ListView) findViewById(R.id.invite_lv);

		finishButton = findViewById(R.id.finish);
		// actionButton and finishButton refer to the same view.
		actionButton = finishButton;
		// Starts disabled, so the screen cannot be left through this button until something
		// enables it.
		finishButton.setEnabled(false);
		finishButton.setOnClickListener(this);

		// The list stays hidden and the progress bar stays visible until the load result is
		// handled.
		contactListLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		ContactLoader.getInstance().load(new FirstAddContactCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.finish) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared loader is cancelled when the screen is destroyed, because its callback holds
		// this activity.
		ContactLoader.getInstance().cancel();
	}
}
