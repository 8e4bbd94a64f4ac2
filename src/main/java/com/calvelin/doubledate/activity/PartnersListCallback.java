/*
 * Fills the profile's partner row from the fetched relation list: up to four avatars, the total
 * count, and a click that opens the full list. With no partners, or on failure, the row is hidden.
 * Either way it flags the photo load as finished and asks the activity to check overall loading.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.views.PersonalProfileItemView;

import java.util.ArrayList;

class PartnersListCallback implements ResultCallback<ArrayList<RelationUser>> {

  final PersonalProfileActivity activity;
  private final PersonalProfileItemView view;

  PartnersListCallback(PersonalProfileActivity activity, PersonalProfileItemView cpView) {
    this.activity = activity;
    this.view = cpView;
  }

  @Override
  public void onSuccess(ArrayList<RelationUser> data) {
    if (data != null && data.size() > 0) {
      // The i <= 3 bound stops after the fourth item, so a list of 10 fills partner1 to partner4
      // while the count still shows 10.
      for (int i = 0; i < data.size() && i <= 3; i++) {
        int viewId = 0;
        switch (i) {
          case 0:
            viewId = R.id.partner1;
            break;
          case 1:
            viewId = R.id.partner2;
            break;
          case 2:
            viewId = R.id.partner3;
            break;
          case 3:
            viewId = R.id.partner4;
            break;
        }
        if (viewId != 0) {
          SimpleDraweeView spdv = (SimpleDraweeView) activity.findViewById(viewId);
          ImageLoader.load(spdv, data.get(i).user().picPath, ImageSize.SIZE_LITTLE);
        }
      }
      view.setNumberText(data.size() + "");
      view.setOnClickListener(new PartnersOpenClick(this, data));
    } else {
      view.setVisibility(View.GONE);
      // Visibility values are ANDed with GONE (8). Because this row is now GONE, the result is
      // GONE only when comment_layout is also GONE; VISIBLE (0) or INVISIBLE (4) give 0, which
      // keeps the parent visible.
      activity.findViewById(R.id.partner_comment_layout).setVisibility(view.getVisibility() & activity.findViewById(R.id.comment_layout).getVisibility() & View.GONE);
    }

    // Both paths set photoLoaded before checkLoadComplete so the activity sees this request as
    // done.
    activity.photoLoaded = true;
    activity.checkLoadComplete();
  }

  @Override
  public void onFailure(Object... args) {
    view.setVisibility(View.GONE);
    activity.findViewById(R.id.partner_comment_layout).setVisibility(view.getVisibility() & activity.findViewById(R.id.comment_layout).getVisibility() & View.GONE);

    activity.photoLoaded = true;
    activity.checkLoadComplete();
  }
}
