/*
 * Lists the stored friend invitations from InviteRepository. Opening the screen resets the sort
 * order of the contact-list entry keyed "item_new_friends" to 0 and sets
 * MainActivity.unreadInviteCount to 0.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.NewFriendsMsgAdapter;
import com.calvelin.doubledate.db.InviteRepository;
import com.calvelin.doubledate.domain.DDContact;
import com.calvelin.doubledate.domain.FriendInvite;

import java.util.List;

public class NewFriendsMsgActivity extends BaseActivity {

	private NewFriendsMsgAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friends_msg);
		listView = (ListView) findViewById(R.id.list);
		// The empty view is shown in place of the list when there are no invites.
		listView.setEmptyView(findViewById(R.id.empty_view));
		
		 InviteRepository dao = new InviteRepository(this);
		List<FriendInvite> msgs = dao.getMessagesList();
		
		adapter = new NewFriendsMsgAdapter(this, 1, msgs);
		listView.setAdapter(adapter);
		
		((DDContact) DemoApplication.getContactList().get("item_new_friends")).setSortOrder(0);
		// The cast above assumes the contact map holds an "item_new_friends" entry.
		MainActivity.unreadInviteCount = 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On every resume the adapter redraws from the msgs list loaded in onCreate; the
		// repository is not queried again.
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetInvalidated();

	}

	@Override
	public void back(View view) {
		finish();
	}

}
