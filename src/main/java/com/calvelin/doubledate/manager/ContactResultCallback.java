/*
 * Receives the server's answer to a contact lookup and moves it to the main thread: a list of user
 * ids goes to ContactResultProcessor, and a failure goes to PendingCountDecrement.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.utils.MainHandler;

import java.util.ArrayList;

class ContactResultCallback implements ResultCallback<ArrayList<String>> {
    final ContactSyncTask owner;

    ContactResultCallback(ContactSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ArrayList<String> val) {
        MainHandler.getHandler().post(new ContactResultProcessor(this, val));
    }

    @Override
    public void onFailure(Object... params) {
        MainHandler.getHandler().post(new PendingCountDecrement(this));
    }
}
