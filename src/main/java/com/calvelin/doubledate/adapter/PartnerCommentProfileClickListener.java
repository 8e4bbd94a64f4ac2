/*
 * Click listener bound to one comment and its adapter. A click uses adapter.context, cast to
 * Context, to launch the profile screen for comment.userId with the value 5.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.View;

import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.beans.comment.Comment;

class PartnerCommentProfileClickListener implements View.OnClickListener {

    final PartnerCommentAdapter adapter;
    final Comment comment;

    PartnerCommentProfileClickListener(PartnerCommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }


    @Override
    public void onClick(View v) {
        // 跳到该用户的profile页
        PersonalProfileActivity.launchFromContext((Context) adapter.context, comment.userId, 5);
    }
}
