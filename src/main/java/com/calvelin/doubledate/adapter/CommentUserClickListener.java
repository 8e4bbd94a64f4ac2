/*
 * Launches the loaded user's profile when the avatar is tapped, reaching the activity through the
 * callback's adapter.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;

class CommentUserClickListener implements View.OnClickListener {
    final CommentUserCallback callback;
    final User user;

    CommentUserClickListener(CommentUserCallback callback, User user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        PersonalProfileActivity.launch(callback.adapter.activity, user, 5);
    }
}
