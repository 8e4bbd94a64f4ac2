/*
 * Bridges ApiRequestManager's ResultCallback to GroupRoomAsync. A success maps each id through
 * GroupRoomLoader.toHomeActivity. A failure is turned into one ApiException built from the first
 * error argument. Exactly one onFinished call is made per answer.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.api.ApiException;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the activity ids of a feed page (the activities themselves are cached while the answer is
 * read) into the list GroupRoomAsync expects.
 */
class HomeFeedCallback implements ResultCallback<ArrayList<String>> {

    final GroupRoomAsync async;

    HomeFeedCallback(GroupRoomAsync async) {
        this.async = async;
    }

    @Override
    public void onSuccess(ArrayList<String> ids) {
        // A null id list gives an empty list rather than null, so onFinished gets a non-null list
        // on success.
        List<HomeActivity> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                HomeActivity activity = GroupRoomLoader.toHomeActivity(id);
                // Ids whose activity is not in the cache are dropped, so the list can be shorter
                // than the id list.
                if (activity != null) {
                    list.add(activity);
                }
            }
        }
        async.onFinished(list, null);
    }

    @Override
    public void onFailure(Object... error) {
        // Only the first error argument is read; the rest are ignored.
        Object first = error != null && error.length > 0 ? error[0] : null;
        ApiException ex;
        // A server answer (DataBean) is checked before a Throwable, and anything else gets a
        // generic message.
        if (first instanceof DataBean) {
            ex = new ApiException(((DataBean) first).msg);
        } else if (first instanceof Throwable) {
            ex = new ApiException((Throwable) first);
        } else {
            ex = new ApiException("request failed");
        }
        async.onFinished(null, ex);
    }
}
