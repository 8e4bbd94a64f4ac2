package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.FindDataBean;
import com.calvelin.doubledate.beans.FindItemDataBean;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Shows the "+N" badges for activity, photo and user on the find tab.
 */
class FindDataCallback implements ResultCallback<FindDataBean> {
    final FindFragment fragment;

    FindDataCallback(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(FindDataBean findDataBean) {
        // Runs only while tab 1 is active and the view exists.
        if (MainActivity.activeTab == 1 && this.fragment.getView() != null) {
            FindItemDataBean activityItem = findDataBean.activity;
            FindItemDataBean photoItem = findDataBean.photo;
            FindItemDataBean userItem = findDataBean.user;
            // A missing item or a count of zero or less shows the empty text instead of a badge.
            if (activityItem == null || activityItem.count <= 0) {
                this.fragment.activityNullText.setVisibility(0);
                this.fragment.activityNewText.setVisibility(8);
            } else {
                this.fragment.activityNewText.setVisibility(0);
                this.fragment.activityNullText.setVisibility(8);
                this.fragment.activityNewText.setText("+" + activityItem.count);
                // The key is kept only with a positive count. A later zero count leaves the
                // previous key in place.
                this.fragment.activityCountValue = activityItem.key;
            }
            if (photoItem == null || photoItem.count <= 0) {
                this.fragment.channelNullText.setVisibility(0);
                this.fragment.channelNewText.setVisibility(8);
            } else {
                this.fragment.channelNewText.setVisibility(0);
                this.fragment.channelNullText.setVisibility(8);
                this.fragment.channelNewText.setText("+" + photoItem.count);
                this.fragment.photoCountValue = photoItem.key;
            }
            if (userItem == null || userItem.count <= 0) {
                this.fragment.peopleNullText.setVisibility(0);
                this.fragment.peopleNewText.setVisibility(8);
                // Returns early, which also skips setting the user key.
                return;
            }
            this.fragment.peopleNewText.setVisibility(0);
            this.fragment.peopleNullText.setVisibility(8);
            // For example, a count of 7 shows "+7".
            this.fragment.peopleNewText.setText("+" + userItem.count);
            this.fragment.userCountValue = userItem.key;
        }
    }

    /**
     * On failure all badges stay as they were.
     */
    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
    }
}
