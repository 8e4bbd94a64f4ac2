/*
 * Runs on the main thread with the user ids returned by one lookup, adds each cached user as a
 * contact under its stored name, then marks the lookup as done.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;

class ContactResultProcessor implements Runnable {
    final ContactResultCallback owner;

    final ArrayList list;

    ContactResultProcessor(ContactResultCallback owner, ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        if (list != null) {
            for (String userId : (ArrayList<String>) list) {
                User user = CacheUtils.getUser(userId);
                if (user != null) {
                    // The signed-in user is never added, but their number is still removed below.
                    if (!user.id.equals(DemoApplication.getCurrentUserId())) {
                        owner.owner.loader.addContact(user, owner.owner.loader.contactMap.get(user.phoneNum));
                    }
                    owner.owner.loader.removeContact(user.phoneNum);
                }
            }
        }

        // loadCount tracks outstanding lookups, so the last one to end, whether it succeeds or
        // fails, calls finishLoading.
        if (--owner.owner.loader.loadCount <= 0) {
            owner.owner.loader.finishLoading();
        }
    }
}
