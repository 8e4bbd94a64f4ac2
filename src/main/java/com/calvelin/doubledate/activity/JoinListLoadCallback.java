/*
 * Handles the join-list request for JoinListActivity. It closes the progress dialog, appends the
 * double and single joins to joinList and sorts the merged list newest first. It then either shows
 * the rows or the empty view. For the first single joins a user sees, it also shows a one-time
 * guide dialog.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.joinlist.JoinList;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.Collections;

class JoinListLoadCallback implements ResultCallback<JoinList> {
    final JoinListActivity activity;

    JoinListLoadCallback(JoinListActivity paramJoinListActivity) {
        activity = paramJoinListActivity;
    }

    @Override
    public void onFailure(Object... paramVarArgs) {
        this.activity.progressDialog.dismiss();
        this.activity.showEmptyView();
    }

    @Override
    public void onSuccess(JoinList paramJoinList) {
        this.activity.progressDialog.dismiss();
        if (paramJoinList != null) {
            // Double joins are appended before single joins; their final order is decided by the
            // sort below.
            if (paramJoinList.doubleJoins != null)
                this.activity.joinList.addAll(paramJoinList.doubleJoins);
            if ((paramJoinList.singleJoins != null) && (paramJoinList.singleJoins.size() > 0)) {
                String guideKey = DemoApplication.getCurrentUserId() + "_showed_single_join_guide";
                // The per-user flag is written before the dialog is shown, so the guide appears
                // once per user id while the stored flag lasts.
                if (!AppPreferences.get(this.activity).getBoolean(guideKey, false)) {
                    AppPreferences.get(this.activity).putBoolean(guideKey, true);
                    new SingleJoinGuideDialog(this.activity).show();
                }
                // set when there is exactly one single join
                this.activity.isLoading = paramJoinList.singleJoins.size() == 1;
                this.activity.joinList.addAll(paramJoinList.singleJoins);
            }
        }
        // An empty list, including after a null result, ends in the empty view.
        if (this.activity.joinList.size() > 0) {
            // Sorting the merged list interleaves doubles and singles by createdAt, newest first.
            Collections.sort(this.activity.joinList, new JoinListCreatedComparator(this));
            this.activity.emptyView.setVisibility(View.GONE);
            this.activity.joinListAdapter.notifyDataSetChanged();
        } else {
            this.activity.showEmptyView();
        }
    }
}
