/*
 * Opens a commenter's profile when the avatar beside a comment is tapped. The event is logged with
 * the held user, but the profile is launched by comment.userId, not from that user object.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.analytics.EventLogger;

class CommentAvatarClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final User user;
    final Comment comment;

    CommentAvatarClickListener(CommentAdapter adapter, User user, Comment comment) {
        this.adapter = adapter;
        this.user = user;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logUserEventNow("doubledetail_commentavatar_click", user);

        PersonalProfileActivity.launchByUid(adapter.activity, comment.userId, 5);
    }
}
