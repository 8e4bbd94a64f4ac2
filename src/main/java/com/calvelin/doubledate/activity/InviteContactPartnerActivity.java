/*
 * Lists phone contacts passed in by the caller and filters them as the user types in the search
 * box. The caller hands over the contacts as a parcelable list under the "list" extra through
 * start().
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.InviteContactAdapter;
import com.calvelin.doubledate.manager.ContactLoader.Item;

import java.util.ArrayList;
import java.util.List;

public class InviteContactPartnerActivity extends BaseActivity {
	private EditText searchEdit;
	private ListView contactList;
	
	private List<Item> contacts;
	
	InviteContactAdapter contactAdapter;
	
	public static void start(Activity activity, ArrayList<Item> contacts) {
		Intent intent = new Intent(activity, InviteContactPartnerActivity.class);
		intent.putParcelableArrayListExtra("list", contacts);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_contact_partner_activity);
		
		searchEdit = (EditText) findViewById(R.id.search_double_number_et);
		contactList = (ListView) findViewById(R.id.contact_list);
		
		contacts = getIntent().getParcelableArrayListExtra("list");
		// With a null or empty list, no adapter or search watcher is attached, so typing in the
		// search box does nothing.
		if (contacts != null && contacts.size() > 0) {
			contactAdapter = new InviteContactAdapter(this, contacts);
			contactList.setAdapter(contactAdapter);
			
			searchEdit.addTextChangedListener(new ContactSearchTextWatcher(this));
		}
	}
}
