/*
 * Click handler of a photo in a channel's data list. For a logged-in user it calls
 * ChatActivity.startForPhoto with the captured user's id and the photo's id, using the adapter's
 * activity.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.ChatActivity;
import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.LoginChecker;

/**
 * Starts a chat about a photo, sending users who are not logged in to login instead.
 */
class ChannelPhotoChatClickListener implements View.OnClickListener {

    final ChannelDataAdapter adapter;
    /**
     * Captured at bind time; the user and photo ids are read without null checks when a logged-in
     * user clicks.
     */
    final User user;
    final PhotoBean photo;

    ChannelPhotoChatClickListener(ChannelDataAdapter adapter, User user, PhotoBean photo) {
        this.adapter = adapter;
        this.user = user;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        // The login check runs on every click, so logging in later takes effect without rebuilding
        // the listener.
        if (LoginChecker.isLoggedIn()) {
            ChatActivity.startForPhoto(adapter.activity, user.id, photo.id);
        } else {
            LoginRegisterActivity.start(adapter.activity);
        }
    }

}
