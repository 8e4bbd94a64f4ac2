/*
 * Click handler that opens a user's profile as another user's profile. Each constructor reduces
 * its source to a context, taken from the adapter's context or from the invite adapter's activity,
 * plus the user.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.domain.FriendInvite;

/**
 * Opens a user's profile from an impression row or an invite row.
 */
class UserClickListener implements View.OnClickListener {
    final Context context;
    final User user;
    final FriendInvite invite;

    UserClickListener(PersonalImpressionAdapter adapter, User user) {
        this.context = adapter.context;
        this.user = user;
        this.invite = null;
    }

    UserClickListener(NewFriendsMsgAdapter adapter, FriendInvite invite, User user) {
        this.context = adapter.activity;
        this.user = user;
        this.invite = invite;
    }

    @Override
    public void onClick(View view) {
        // The user's id is read when the tap happens, so user must not be null while the row is
        // clickable.
        PersonalProfileActivity.launchFromContext(context, user.id, PersonalProfileActivity.TYPE_OTHER);
    }
}
