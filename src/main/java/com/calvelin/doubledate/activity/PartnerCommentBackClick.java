/*
 * Sets the comment screen's back action by fromSource: 0 or 1 finish the screen, 3 opens the
 * user's profile with argument 5, and any other value does nothing.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.views.ProfileOnClickListener;

class PartnerCommentBackClick implements ProfileOnClickListener {

  private final PartnerCommentActivity activity;

  PartnerCommentBackClick(PartnerCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {

    if (activity.fromSource == 0
        || activity.fromSource == 1) {
      activity.finish();
    } else if (activity.fromSource == 3) {
      PersonalProfileActivity.launchByUid(activity, activity.userId, 5);
    }
  }
}
