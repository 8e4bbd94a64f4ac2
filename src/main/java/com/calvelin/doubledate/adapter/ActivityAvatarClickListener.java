/*
 * Opens a user's profile when an avatar in the comment list is tapped. It first logs a click event
 * for that user, then launches the profile screen from the adapter's activity.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.analytics.EventLogger;

class ActivityAvatarClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final User user;

    ActivityAvatarClickListener(CommentAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logUserEvent("activity_commentavatar_click", user);

        PersonalProfileActivity.launch(adapter.activity, user, 5);
    }
}
