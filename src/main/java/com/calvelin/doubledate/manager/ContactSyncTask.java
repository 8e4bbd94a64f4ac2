package com.calvelin.doubledate.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;

/**
 * If reference <code>loadCount</code> value is zero when start get contact from server side, then onFinish
 *
 */
class ContactSyncTask implements Runnable {
    /**
     * Shared with the result callbacks, which use its contact map and pending count.
     */
    final ContactLoader loader;

    private ResultCallback<ArrayList<String>> callback;

    /**
     * The callback is created once per task and passed to every server lookup started from run().
     */
    ContactSyncTask(ContactLoader loader) {
        this.loader = loader;

        callback = new ContactResultCallback(this);
    }

    /**
     * Reads phone contacts on the calling thread, queues unknown numbers for a server lookup, and
     * calls finishLoading when no lookup is pending.
     */
    @Override
    public void run() {
        ContentResolver resolver = DemoApplication.getInstance().getApplicationContext().getContentResolver();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        StringBuffer phones = new StringBuffer();
        Cursor phone = null;
        boolean lookupStarted = false;
        try {
            // A null cursor is handled below; loading then finishes through the finally block with
            // no contacts read.
            phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
            if (phone != null) {
                int index = 0;
                while (phone.moveToNext()) {
                    String name = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    // Dashes and spaces are stripped before the length check, so "138-0013-8000"
                    // counts as 11 digits.
                    String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("-", "").replaceAll(" ", "");
                    // keep only the last 11 digits; shorter numbers are skipped
                    if (phoneNumber.length() > 11) {
                        // Example: a 14-character "+8613800138000" becomes "13800138000".
                        phoneNumber = phoneNumber.substring(phoneNumber.length() - 11, phoneNumber.length());
                    } else if (phoneNumber.length() < 11) {
                        continue;
                    }
                    // Rows with an empty display name are skipped and do not advance index.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phoneNumber)) {
                        User user = CacheUtils.getUser(phoneNumber);
                        // Numbers with no cached user go into the comma-separated batch sent to
                        // the server; cached ones are added directly.
                        if (user == null) {
                            ContactLoader.Item item = new ContactLoader.Item();
                            item.value = name;
                            item.key = phoneNumber;
                            loader.putContact(name, phoneNumber);
                            phones.append(phoneNumber).append(",");
                        } else {
                            loader.addContact(user, name);
                        }
                        // The request fires when index reaches the cursor's last row, which
                        // sends the whole batch at once; a batch still unsent is sent after the loop.
                        if (index == phone.getCount() - 1) {
                            ApiRequestManager.findUsers(phones.toString(), callback);
                            // Counts pending lookups; each server reply or failure decrements it
                            // once.
                            loader.loadCount++;
                            lookupStarted = true;
                            phones = new StringBuffer();
                        }
                        index++;
                    }
                }
                if (phones.length() > 0) {
                    ApiRequestManager.findUsers(phones.toString(), callback);
                    loader.loadCount++;
                    lookupStarted = true;
                    phones = new StringBuffer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (phone != null) {
                phone.close();
            }
            // Ends loading here only when no server lookup was started; a started one ends it when
            // it answers, which may already have happened on the main thread.
            if (!lookupStarted) {
                loader.finishLoading();
            }
        }
    }
}
