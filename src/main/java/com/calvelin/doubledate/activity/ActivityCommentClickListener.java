/*
 * Opens a chat about the shown activity when its chat button is tapped, after sending an analytics
 * event for the first user of the activity's relation.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.relation.Relation;

class ActivityCommentClickListener implements View.OnClickListener {
    final ActivityDetailCallback parent;
    final HomeActivity activity;
    final Relation relation;

    ActivityCommentClickListener(ActivityDetailCallback parent, HomeActivity activity,
                                 Relation relation) {
        this.parent = parent;
        this.activity = activity;
        this.relation = relation;
    }

    /**
     * The chat goes to relation.userId1 and carries the activity id, so the chat is tied to this
     * activity.
     */
    @Override
    public void onClick(View view) {
        new UmengEventV2("activity_comment_click").withUser(activity.relation().user1()).send();
        ChatActivity.startForActivity(parent.activity, relation.userId1, activity.id);
    }
}
