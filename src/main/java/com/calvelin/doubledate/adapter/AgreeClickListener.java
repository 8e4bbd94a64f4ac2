/*
 * Captures the row's holder and invite when the row is bound. On click it passes the holder's
 * userState and the invite to NewFriendsMsgAdapter.acceptInvite.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.domain.FriendInvite;

/**
 * The agree button of an invite row.
 */
class AgreeClickListener implements View.OnClickListener {
    final NewFriendsMsgAdapter adapter;
    final InviteHolder holder;
    final FriendInvite invite;

    AgreeClickListener(NewFriendsMsgAdapter adapter, InviteHolder holder, FriendInvite invite) {
        this.adapter = adapter;
        this.holder = holder;
        this.invite = invite;
    }

    @Override
    public void onClick(View view) {
        adapter.acceptInvite(holder.userState, invite);
    }
}
