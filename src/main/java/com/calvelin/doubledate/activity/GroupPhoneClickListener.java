/*
 * Starts GroupPhoneActivity for the bound join's groupId when tapped. It has no throttle and no
 * null-join check.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * 群电话按钮点击
 */
class GroupPhoneClickListener implements View.OnClickListener {
    final GroupActionHolder holder;

    GroupPhoneClickListener(GroupActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GroupPhoneActivity.start(holder.host.activity, holder.join.groupId);
    }
}
