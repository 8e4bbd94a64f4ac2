/*
 * Handles the asynchronous result for the user behind an invite. When the user data arrives, it
 * passes the holder, the user and the invite it captured back to the adapter's bindUser, which
 * draws the row.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.domain.FriendInvite;

/**
 * Shows the inviting user on the invite row once the user is known.
 */
class InviteStatusCallback implements DataCallback<User> {
    final NewFriendsMsgAdapter adapter;
    final InviteHolder holder;
    final FriendInvite invite;

    InviteStatusCallback(NewFriendsMsgAdapter adapter, InviteHolder holder, FriendInvite invite) {
        this.adapter = adapter;
        this.holder = holder;
        this.invite = invite;
    }

    @Override
    public void onSuccess(User user) {
        adapter.bindUser(holder, user, invite);
    }

    @Override
    public void onFailure(Exception e) {
    }
}
