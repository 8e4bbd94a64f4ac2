/*
 * Central callback for the match-success screen. Once the MatchGroup arrives, it stores the group
 * on the activity and then wires the avatars, photos, match reason, task card and continue button.
 * Each helper reads the activity back through this object's activity field.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.match.group.MatchGroup;
import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;

class MatchGroupCallback implements ResultCallback<MatchGroup> {

  final OfficialActivityMatchSuccessActivity activity;

  MatchGroupCallback(OfficialActivityMatchSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(MatchGroup data) {
    activity.matchGroup = data;

    String user1 = activity.matchGroup.join1.userId;
    String user2 = activity.matchGroup.join2.userId;
    String me = DemoApplication.getCurrentUserId();
    // The current user is compared with join1. For example, me "a", join1 "a" and join2 "b" give
    // partner "b" and join1 as my join; if me matches neither, the partner is user1 and the join
    // is join2.
    String partnerId = me.equals(user1) ? user2 : user1;
    MatchJoin join = me.equals(user1) ? activity.matchGroup.join1 : activity.matchGroup.join2;
    // Each avatar is tied to its own join's user, not to the partner id computed above.
    activity.head1View.setOnClickListener(new MatchSuccessAvatarClick(this, user1));
    activity.head2View.setOnClickListener(new MatchSuccessPartnerClick(this, user2));
    CacheManager.getInstance().getUserCache().load(user1, new PartnerPhotoLoadCallback(this));
    CacheManager.getInstance().getUserCache().load(user2, new MatchPartnerPhotoLoadCallback(this));
    ApiRequestManager.fetchMatchReason(partnerId, activity.matchGroup.match.sceneId, new MatchReasonCallback(this));
    activity.taskCardButton.setOnClickListener(new MatchPhotoClick(this, join));
    activity.continueButton.setOnClickListener(new MatchChoiceClick(this));
  }

  @Override
  public void onFailure(Object... args) {

  }
}
