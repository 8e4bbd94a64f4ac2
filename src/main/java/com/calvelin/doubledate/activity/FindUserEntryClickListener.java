/*
 * Handles a tap on the user entry of FindFragment. It saves the user count key, logs an analytics
 * event, and opens NewestUserActivity with request code 2 through the fragment.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.config.AppPreferences;

class FindUserEntryClickListener implements View.OnClickListener {
    final FindFragment fragment;

    FindUserEntryClickListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // FindDataCallback sets userCountValue only for a positive user count. Without it no key
        // is saved, but the screen still opens.
        if (this.fragment.userCountValue != null) {
            AppPreferences.getInstance(this.fragment.getContext()).put("find_user_count", this.fragment.userCountValue);
        }
        new UmengEventV2("dicovery_channer_click").send();
        Intent intent = new Intent(this.fragment.getActivity(), NewestUserActivity.class);
        FindFragment findFragment = this.fragment;
        findFragment.startActivityForResult(intent, 2);
    }
}
