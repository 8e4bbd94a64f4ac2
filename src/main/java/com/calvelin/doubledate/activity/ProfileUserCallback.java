/*
 * Binds the loaded User to the profile screen and shows its photos; this is skipped if the screen
 * is finishing or the user is null.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.beans.User;

class ProfileUserCallback implements DataCallback<User> {

  private final PersonalProfileActivity activity;

  ProfileUserCallback(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(User data) {
    if (!activity.isFinishing() && data != null) {
      activity.user = data;
      activity.bindUser(data);
      activity.showPhotos(data);
    }
  }

  @Override
  public void onFailure(Exception e) {
    // On failure it marks partnerLoaded and lets checkLoadComplete re-evaluate, so the load check
    // is not left waiting on this request.
    activity.partnerLoaded = true;
    activity.checkLoadComplete();
  }
}
