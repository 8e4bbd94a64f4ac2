/*
 * On click, opens the partner comment screen for the comment's userId. It uses the adapter's
 * context cast to Context and passes the value 1.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.View;

import com.calvelin.doubledate.activity.PartnerCommentActivity;
import com.calvelin.doubledate.beans.comment.Comment;

class PartnerCommentClickListener implements View.OnClickListener {

    final PartnerCommentAdapter adapter;
    final Comment comment;

    PartnerCommentClickListener(PartnerCommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }


    @Override
    public void onClick(View v) {
        PartnerCommentActivity.startFromContext((Context) adapter.context, comment.userId, 1);
    }
}
