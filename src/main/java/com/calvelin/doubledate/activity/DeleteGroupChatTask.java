/*
 * Background task that deletes the local conversation for each group id passed to execute,
 * skipping null or empty ids. It returns nothing and does no work on the UI thread.
 */
package com.calvelin.doubledate.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.calvelin.doubledate.blacklist.ChatHelper;

/**
 * When a group chat's time is over its local conversation is deleted, off the main thread.
 */
class DeleteGroupChatTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... gids) {
        if (gids == null) {
            return null;
        }
        for (String gid : gids) {
            if (!TextUtils.isEmpty(gid)) {
                ChatHelper.deleteConversation2(gid);
            }
        }
        return null;
    }
}
