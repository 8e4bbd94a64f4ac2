/*
 * Receives the comment list for the partner comment screen. It stores the list in the activity's
 * shared comments field, pushes it into the adapter, and shows the comment title only while at
 * least one comment is held.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class CommentListCallback implements ResultCallback<ArrayList<Comment>> {

  private final PartnerCommentActivity activity;

  CommentListCallback(PartnerCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ArrayList<Comment> data) {
    // A null result keeps whatever list was stored before, so the title check below still reflects
    // earlier data.
    if (data != null) {
      activity.comments = data;
      activity.commentAdapter.setComments(activity.comments);
      activity.commentAdapter.notifyDataSetChanged();
    }
    if (activity.comments == null || activity.comments.size() == 0) {
      activity.findViewById(R.id.comment_title).setVisibility(View.GONE);
    } else {
      activity.findViewById(R.id.comment_title).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onFailure(Object... args) {
    // On failure nothing is replaced; the title follows the list already held and is hidden if
    // none was loaded.
    if (activity.comments == null || activity.comments.size() == 0) {
      activity.findViewById(R.id.comment_title).setVisibility(View.GONE);
    } else {
      activity.findViewById(R.id.comment_title).setVisibility(View.VISIBLE);
    }
  }
}
