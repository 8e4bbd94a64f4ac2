/*
 * Loads the join1 user's picture into head1View at middle size when the user cache returns it,
 * through the shared MatchGroupCallback; a failure leaves the avatar as it was.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

class PartnerPhotoLoadCallback implements DataCallback<User> {

  private final MatchGroupCallback outer;

  PartnerPhotoLoadCallback(MatchGroupCallback matchGroupCallback) {
    outer = matchGroupCallback;
  }

  @Override
  public void onSuccess(User data) {
    ImageLoader.load(outer.activity.head1View, data.picPath, ImageSize.SIZE_MIDDLE);
  }

  @Override
  public void onFailure(Exception e) {

  }
}
