/*
 * Singleton that gathers contacts on the worker handler and reports them on the main handler. load
 * records the listener and, if no run is active, resets contacts and contactMap and posts a
 * ContactSyncTask. addContact, putContact and removeContact fill those collections. finishLoading
 * turns contactMap into items and posts ContactLoadCallbackTask, which delivers the results and
 * ends the run.
 */
package com.calvelin.doubledate.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.MainHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ContactLoader {
    private static ContactLoader instance = null;

    /**
     * Replaced by every load call and cleared after delivery or by cancel, so only the latest
     * listener hears a run.
     */
    ContactListener callback = null;
    AtomicBoolean loading = new AtomicBoolean(false);
    int loadCount = 0;
    /**
     * Maps phone number to name, exists only during a run, and is set to null by finishLoading.
     */
    Map<String, String> contactMap;

    List<UserContact> contacts;

    ArrayList<Item> items;

    private User currentUser = null;

    private ContactLoader() {
        currentUser = CacheUtils.getUser(DemoApplication.getCurrentUserId());
    }

    public static ContactLoader getInstance() {
        if (instance == null) {
            synchronized (ContactLoader.class) {
                if (instance == null) {
                    instance = new ContactLoader();
                }
            }
        }

        return instance;
    }

    public void load(ContactListener callback) {
        synchronized (this) {
            this.callback = callback;

            // A call made while a run is active only swaps the listener, and the running load
            // reports to the new one.
            if (loading.compareAndSet(false, true)) {
                currentUser = CacheUtils.getUser(DemoApplication.getCurrentUserId());
                startLoading();
            }
        }
    }

    public void cancel() {
        callback = null;
    }

    public boolean isLoading() {
        return loading.get();
    }

    public List<UserContact> getContacts() {
        return contacts;
    }

    public List<Item> getItems() {
        return items;
    }

    private void startLoading() {
        contacts = new ArrayList<>();
        contactMap = new HashMap<>();
        MainHandler.getWorkerHandler().post(new ContactSyncTask(this));
    }

    final void finishLoading () {
        items = new ArrayList<>();

        // Each entry becomes one Item, with the phone number as key and the name as value. Order
        // follows HashMap iteration.
        for (String key : contactMap.keySet()) {
            Item item = new Item();
            item.key = key;
            item.value = contactMap.get(key);
            items.add(item);
        }

        contactMap.clear();
        contactMap = null;
        MainHandler.getMainHandler().post(new ContactLoadCallbackTask(this));
    }

    /**
     * Empty or null numbers are skipped, and duplicate numbers are kept. In putContact, a later
     * name for the same number replaces the earlier one.
     */
    void addContact(User user, String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }

        //构造UserContact对象
        synchronized (contacts) {
            UserContact userContact = new UserContact();
            userContact.phoneNum = phoneNum;
            userContact.user = user;
            contacts.add(userContact);
        }
    }

    void putContact(String name, String phoneNum) {
        synchronized (contactMap) {
            contactMap.put(phoneNum, name);
        }
    }

    void removeContact(String phoneNum) {
        synchronized (contactMap) {
            contactMap.remove(phoneNum);
        }
    }

    public static class Item implements Parcelable {
        public String key;
        public String value;

        public Item() {

        }

        protected Item(Parcel in) {
            value = in.readString();
            key = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes value before key. The Parcel constructor reads in the same order, and the two
            // must stay matched.
            dest.writeString(value);
            dest.writeString(key);
        }

        public static final Parcelable.Creator<Item> CREATOR = new ContactItemCreator();
    }
}
