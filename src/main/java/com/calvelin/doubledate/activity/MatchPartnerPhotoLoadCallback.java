/*
 * Loads the join2 user's picture into head2View at middle size once the user cache returns that
 * user; a failure leaves the avatar untouched.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class MatchPartnerPhotoLoadCallback implements DataCallback<User> {

  private final MatchGroupCallback outer;

  MatchPartnerPhotoLoadCallback(MatchGroupCallback matchGroupCallback) {
    outer = matchGroupCallback;
  }

  @Override
  public void onSuccess(User data) {
    // Reaches the view through the shared MatchGroupCallback, the same object that requested this
    // load.
    ImageLoader.load(outer.activity.head2View, data.picPath, ImageSize.SIZE_MIDDLE);
  }

  @Override
  public void onFailure(Exception e) {

  }
}
