/*
 * Shows the contact list for single selection and by default returns the picked username to the
 * caller. loadContacts copies DemoApplication's contact map minus the "item_new_friends" and
 * "item_groups" entries. It sorts the copy by initial letter, with "#" last, and then by username.
 * toRows turns each contact into a RelationUser row for ContactAdapter. Subclasses such as
 * ForwardMessageActivity override onContactPicked and read rows through the protected adapter.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.ContactAdapter;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.domain.DDContact;
import com.calvelin.doubledate.widget.Sidebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PickContactNoCheckboxActivity extends BaseActivity {

	private ListView listView;
	private Sidebar sidebar;

	private List<DDContact> contacts;

	protected ContactAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pick_contact_no_checkbox);

		listView = (ListView) findViewById(R.id.list);
		sidebar = (Sidebar) findViewById(R.id.sidebar);
		sidebar.setListView(listView);
		// contacts must exist before loadContacts, which clears and refills it. adapter is still
		// null at that point, so loadContacts skips its adapter update and the adapter is built
		// from the filled list on the next line.
		contacts = new ArrayList<>();
		loadContacts();
		adapter = new ContactAdapter(this, R.layout.row_contact, toRows(contacts));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position goes straight to the adapter, so the rows must line up with the
				// sorted contacts.
				onContactPicked(position);
			}

		});

	}
	
	/**
	 * 选择了某个联系人
	 * @param position
	 */
	protected void onContactPicked(int position) {
		setResult(RESULT_OK, new Intent().putExtra("username", adapter.getContact(position).getUsername()));
		finish();
	}
	
	@Override
	public void back(View view) {
		Intent i = new Intent();
		// Cancel returns an empty "result" extra along with RESULT_CANCELED.
		i.putExtra("result", "");
		setResult(RESULT_CANCELED, i);
		finish();
	}
	
	protected void loadContacts(){
		contacts.clear();
 		Map<String, DDContact> users = DemoApplication.getContactList();
		Iterator<Entry<String, DDContact>> itr = users.entrySet().iterator();
		DDContact user = null;
		while (itr.hasNext()) {
			Entry<String, DDContact> entry = itr.next();
			// Null keys and the two special entries are skipped, so only real contacts are listed.
			if (entry.getKey() != null && !entry.getKey().equals("item_new_friends") && !entry.getKey().equals("item_groups")) {
				user = entry.getValue();
				contacts.add(user);
			}
		}
		Collections.sort(contacts, new Comparator<DDContact>() {

			@Override
			public int compare(DDContact lhs, DDContact rhs) {
				// Example: initials "A", "#" and "B" sort as A, B, #. Two contacts with the same
				// initial, including "#", are ordered by username.
				if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
					return lhs.getUsername().compareTo(rhs.getUsername());
				} else {
					if ("#".equals(lhs.getInitialLetter())) {
						return 1;
					} else if ("#".equals(rhs.getInitialLetter())) {
						return -1;
					}
					return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
				}

			}
		});
		// When loadContacts is called again after onCreate, the existing adapter receives the new
		// rows.
		if (adapter != null) {
			adapter.setData(toRows(contacts));
		}
	}

	/**
	 * The adapter shows partner rows; each chat contact becomes a row named by its user id.
	 */
	private static List<RelationUser> toRows(List<DDContact> contacts) {
		List<RelationUser> rows = new ArrayList<>();
		for (DDContact contact : contacts) {
			RelationUser row = new RelationUser();
			row.userId = contact.getUsername();
			rows.add(row);
		}
		return rows;
	}
}
