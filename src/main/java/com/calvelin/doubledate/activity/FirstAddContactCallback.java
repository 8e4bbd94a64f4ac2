/*
 * Fills FirstAddContactActivity once contacts are loaded. The first list holds contacts already
 * registered, shown through a RegisteredContactAdapter with an add prompt. The second holds
 * contacts to invite, shown through an InviteContactAdapter. A null list hides both its title and
 * its list. The registered adapter's callback enables the finish button. At the end, the contact
 * layout replaces the progress bar.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.adapter.InviteContactAdapter;
import com.calvelin.doubledate.adapter.RegisteredContactAdapter;
import com.calvelin.doubledate.manager.ContactListener;
import com.calvelin.doubledate.manager.ContactLoader;
import com.calvelin.doubledate.manager.UserContact;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

class FirstAddContactCallback implements ContactListener {
    final FirstAddContactActivity activity;

    FirstAddContactCallback(FirstAddContactActivity firstAddContactActivity) {
        this.activity = firstAddContactActivity;
    }

    @Override // com.calvelin.doubledate.manager.ContactListener
    public void onContactsLoaded(List<UserContact> list, ArrayList<ContactLoader.Item> arrayList) {
        this.activity.registeredContacts = list;
        if (this.activity.registeredContacts != null) {
            this.activity.registeredAdapter = new RegisteredContactAdapter(this.activity, this.activity.registeredContacts);
            this.activity.registeredList.setAdapter(this.activity.registeredAdapter);
            this.activity.registeredAdapter.setCallback(new RegisteredContactListener(this));
            // contacts that are already added are not counted
            int i = 0;
            for (UserContact userContact : this.activity.registeredContacts) {
                if (userContact.user != null && CacheUtils.isContact(userContact.user.id)) {
                    i++;
                }
            }
            this.activity.registeredTitle.setText((this.activity.registeredContacts.size() - i) + "个好友已经加入小聚，添加他们为玩伴吧");
        } else {
            this.activity.registeredTitle.setVisibility(View.GONE);
            this.activity.registeredList.setVisibility(View.GONE);
        }
        this.activity.contacts = arrayList;
        if (this.activity.contacts != null) {
            this.activity.inviteAdapter = new InviteContactAdapter(this.activity, this.activity.contacts);
            this.activity.inviteAdapter.setListener(new EnableButtonCallback(this));
            this.activity.inviteList.setAdapter(this.activity.inviteAdapter);
            // The invite title counts every contact in the second list, with no filtering.
            this.activity.inviteTitle.setText(this.activity.contacts.size() + "个好友还不在DoubleDate，邀请他们一起玩");
        } else {
            this.activity.inviteTitle.setVisibility(View.GONE);
            this.activity.inviteList.setVisibility(View.GONE);
        }
        // Runs whether or not either list was null, so the progress bar is hidden in every case.
        this.activity.contactListLayout.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
