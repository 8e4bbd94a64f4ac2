/*
 * Callback that receives the user contacts and contact items produced by contact loading.
 */
package com.calvelin.doubledate.manager;

import java.util.ArrayList;
import java.util.List;

public interface ContactListener {
    public void onContactsLoaded(List<UserContact> myFriends, ArrayList<ContactLoader.Item> items);
}
