/*
 * Fills the three new-item badges on FindFragment from one FindDataBean: activities, photo
 * channels and users. For each kind, a missing item or a count of 0 or less shows the empty text
 * and hides the badge. A positive count shows "+count" and copies the item's key into the
 * fragment, where the matching entry click listener later saves it to preferences.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.beans.FindDataBean;
import com.calvelin.doubledate.beans.FindItemDataBean;
import com.calvelin.doubledate.manager.ResultCallback;

class FindDataCallback implements ResultCallback<FindDataBean> {
    final FindFragment fragment;

    FindDataCallback(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(FindDataBean findDataBean) {
        // Updates happen only while MainActivity.activeTab equals 1 and the fragment still has a
        // view, since the text views belong to that view; otherwise the result is dropped.
        if (MainActivity.activeTab == 1 && this.fragment.getView() != null) {
            FindItemDataBean activityItem = findDataBean.activity;
            FindItemDataBean photoItem = findDataBean.photo;
            FindItemDataBean userItem = findDataBean.user;
            if (activityItem == null || activityItem.count <= 0) {
                this.fragment.activityNullText.setVisibility(View.VISIBLE);
                this.fragment.activityNewText.setVisibility(View.GONE);
            } else {
                this.fragment.activityNewText.setVisibility(View.VISIBLE);
                this.fragment.activityNullText.setVisibility(View.GONE);
                this.fragment.activityNewText.setText("+" + activityItem.count);
                // The key is stored only for a positive count, so a later zero leaves an earlier
                // key in place.
                this.fragment.activityCountValue = activityItem.key;
            }
            if (photoItem == null || photoItem.count <= 0) {
                this.fragment.channelNullText.setVisibility(View.VISIBLE);
                this.fragment.channelNewText.setVisibility(View.GONE);
            } else {
                this.fragment.channelNewText.setVisibility(View.VISIBLE);
                this.fragment.channelNullText.setVisibility(View.GONE);
                this.fragment.channelNewText.setText("+" + photoItem.count);
                this.fragment.photoCountValue = photoItem.key;
            }
            // Example: a user item with count 4 shows "+4" and stores its key in userCountValue; a
            // count of 0 shows the empty text.
            if (userItem == null || userItem.count <= 0) {
                this.fragment.peopleNullText.setVisibility(View.VISIBLE);
                this.fragment.peopleNewText.setVisibility(View.GONE);
                return;
            }
            this.fragment.peopleNewText.setVisibility(View.VISIBLE);
            this.fragment.peopleNullText.setVisibility(View.GONE);
            this.fragment.peopleNewText.setText("+" + userItem.count);
            this.fragment.userCountValue = userItem.key;
        }
    }

    /**
     * Failure leaves all badges unchanged.
     */
    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
    }
}
