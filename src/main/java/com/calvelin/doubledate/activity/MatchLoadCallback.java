/*
 * Receives the loaded list of match joins. On success it stores the list on the activity and
 * refreshes the adapter. On failure it passes the reasons to NetworkErrorRequest. The progress
 * dialog is dismissed on both paths.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;

import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.manager.NetworkErrorRequest;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;

class MatchLoadCallback implements ResultCallback<ArrayList<MatchJoin>> {
    final MatchedPeopleActivity activity;
    final ProgressDialog dialog;

    MatchLoadCallback(final MatchedPeopleActivity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ArrayList<MatchJoin> result) {
        dialog.dismiss();
        // This must be assigned before notifyDataSetChanged, because MatchAdapter reads
        // activity.matchList for both its count and its rows.
        activity.matchList = result;
        activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFailure(Object... failReason) {
        // matchList is not changed on failure, so the list keeps its previous content.
        new NetworkErrorRequest(failReason);
        dialog.dismiss();
    }
}
