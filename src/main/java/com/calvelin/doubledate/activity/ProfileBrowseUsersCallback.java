/*
 * Fills the profile screen's browse_users row with avatars from a BrowseUsers result, then tells
 * PersonalProfileActivity that this load is done. Success and failure both set partnerLoaded and
 * call checkLoadComplete, so the activity's completion check never waits forever on this request.
 */
package com.calvelin.doubledate.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.List;

/**
 * Adds up to nine small browser avatars, 25 dp square with 3 dp margins on each side, then marks
 * this load finished.
 */
class ProfileBrowseUsersCallback implements ResultCallback<BrowseUsers> {

  private final PersonalProfileActivity activity;

  ProfileBrowseUsersCallback(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BrowseUsers data) {
    if (data != null && data.users != null) {
      List<String> browser = data.users;
      if (browser.size() > 0) {
        LinearLayout browseUser = (LinearLayout) activity.findViewById(R.id.browse_users);
        // Both bounds apply: a list of 12 ids stops after index 8, and a list of 4 stops after
        // index 3.
        for (int i = 0; i < browser.size() && i < 9; i++) {
          // Empty ids are skipped without adding a view, so fewer than nine may be shown.
          if (!TextUtils.isEmpty(browser.get(i))) {
            SimpleDraweeView head = (SimpleDraweeView) View.inflate(activity, R.layout.little_head, null);
            // Sizes go through DensityUtils.dipToPx, so the avatars keep the same physical size on
            // screens of any density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dipToPx(25), DensityUtils.dipToPx(25));
            params.leftMargin = DensityUtils.dipToPx(3);
            params.rightMargin = DensityUtils.dipToPx(3);
            head.setLayoutParams(params);
            browseUser.addView(head);
            // The picture path comes from the cached user for this id, not from the result itself.
            ImageLoader.load(head, CacheUtils.getUser(browser.get(i)).picPath, ImageSize.SIZE_LITTLE);
          }
        }
      }
    }
    // Set even when nothing was shown, so the completion check always sees this load finish.
    activity.partnerLoaded = true;
    activity.checkLoadComplete();
  }

  @Override
  public void onFailure(Object... args) {
    // Failure marks the load finished as well, with no avatars added.
    activity.partnerLoaded = true;
    activity.checkLoadComplete();
  }
}
