/*
 * Takes the loaded User for the comment screen, stores it as the activity's partner and redraws
 * the user views; a null user or a failure leaves both unchanged.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.beans.User;

class CommentUserLoadCallback implements DataCallback<User> {

  private final PartnerCommentActivity activity;

  CommentUserLoadCallback(PartnerCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(User data) {
    if (data != null) {
      activity.partner = data;
      activity.refreshUserView();
    }
  }

  @Override
  public void onFailure(Exception e) {

  }
}
