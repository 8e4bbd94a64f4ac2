/*
 * Receives the result of a contact load and writes it straight into fields of the given
 * AddContactActivity. It stores the registered contacts and shows the contacts container with a
 * new adapter and a count title, or hides the container when there are none. It then stores the
 * item list on the activity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.RegisteredContactAdapter;
import com.calvelin.doubledate.manager.ContactListener;
import com.calvelin.doubledate.manager.ContactLoader.Item;
import com.calvelin.doubledate.manager.UserContact;

import java.util.ArrayList;
import java.util.List;

class ContactLoadCallback implements ContactListener {
	
		final AddContactActivity activity;
		
		ContactLoadCallback(AddContactActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onContactsLoaded(List<UserContact> contacts,
				ArrayList<Item> newContactItems) {
			activity.contacts = contacts;
			// A null or empty list only hides the container, so no new adapter is built and the
			// list view's adapter is not replaced.
			if(activity.contacts != null && activity.contacts.size() > 0) {
				activity.contactsContainer.setVisibility(View.VISIBLE);
				activity.contactAdapter = new RegisteredContactAdapter(activity, activity.contacts);
				activity.contactListView.setAdapter(activity.contactAdapter);
				
				int size = activity.contacts.size();
				// The title resource is formatted with the contact count as its single argument,
				// so 3 contacts fill its placeholder with 3.
				activity.contactTitleView.setText(String.format(activity.getResources().getString(R.string.contact_user_card_title), size));
				
			} else {
				activity.contactsContainer.setVisibility(View.GONE);
			}
			// Both fields get the same list reference, so a change made through one is seen
			// through the other.
			activity.contactItems = newContactItems;
			activity.partnerInfo = newContactItems;
		}

	}
