/*
 * Sets up the chat details screen once its ChatGroup loads. The group is stored on
 * ChatDetailsActivity and loadDoubles is started; then the group's itemType picks one of two
 * panels, showing one and hiding the other. An official_activity group shows OfficialActivityView,
 * fetched over the API into OfficialActivityCallback and opened by OfficialActivityClickListener.
 * Any other type shows ActivityInfoView, filled from a cached HomeActivity or loaded through
 * ActivityInfoCallback, and opened by ActivityInfoClickListener. A null result or a failure leaves
 * the screen unchanged.
 */
package com.calvelin.doubledate.activity;

import android.text.TextUtils;
import android.view.View;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.chatgroup.ChatGroup;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.ActivityInfoView;
import com.calvelin.doubledate.views.OfficialActivityView;

class ChatGroupDetailsCallback implements DataCallback<ChatGroup> {
    final ChatDetailsActivity chatDetailsActivity;

    ChatGroupDetailsCallback(ChatDetailsActivity activity) {
        this.chatDetailsActivity = activity;
    }

    @Override
    public void onSuccess(ChatGroup result) {
        if (result == null) {
            return;
        }
        chatDetailsActivity.chatGroup = result;
        chatDetailsActivity.loadDoubles();
        // The isEmpty check guards equals against a null itemType; for example, itemType
        // "activity" or a null itemType falls through to the activity info branch.
        if (!TextUtils.isEmpty(chatDetailsActivity.chatGroup.itemType) && chatDetailsActivity.chatGroup.itemType.equals("official_activity")) {
            OfficialActivityView officialActivityView = (OfficialActivityView) chatDetailsActivity.findViewById(R.id.official_activity_view);
            chatDetailsActivity.findViewById(R.id.activity_info_view).setVisibility(View.GONE);
            officialActivityView.setVisibility(View.VISIBLE);
            ApiRequestManager.fetchOfficialActivity(chatDetailsActivity.chatGroup.itemId,
                    new OfficialActivityCallback(this, officialActivityView));
            officialActivityView.setOnClickListener(new OfficialActivityClickListener(this));
            return;
        }
        chatDetailsActivity.findViewById(R.id.activity_info_view).setVisibility(View.VISIBLE);
        chatDetailsActivity.findViewById(R.id.official_activity_view).setVisibility(View.GONE);
        chatDetailsActivity.activityInfoView = (ActivityInfoView) chatDetailsActivity.findViewById(R.id.activity_info_view);
        // The local cache is tried first; only on a miss does the cache manager load the activity,
        // and refreshActivityInfo then runs from ActivityInfoCallback instead of here.
        chatDetailsActivity.homeActivity = CacheUtils.getHomeActivity(chatDetailsActivity.chatGroup.itemId);
        if (chatDetailsActivity.homeActivity == null) {
            CacheManager.getInstance().getHomeActivityCache()
                    .load(chatDetailsActivity.chatGroup.itemId, new ActivityInfoCallback(this));
        } else {
            chatDetailsActivity.refreshActivityInfo();
        }
        chatDetailsActivity.activityInfoView.setOnClickListener(new ActivityInfoClickListener(this));
    }

    @Override
    public void onFailure(Exception e) {

    }
}
