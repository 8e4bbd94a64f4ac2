/*
 * Puts a loaded User into the holder's view, but only if it matches the join the holder is bound
 * to now.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;

class SingleJoinUserListener implements DataCallback<User> {
    final SingleJoinHolder holder;

    SingleJoinUserListener(SingleJoinHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(User data) {
        // The holder may have been rebound since the load began, so a user whose id differs from
        // the current join's userId is ignored.
        if (data != null && holder.join != null && holder.join.userId != null && holder.join.userId.equals(data.id)) {
            holder.modelView.setData(data);
        }
    }

    @Override
    public void onFailure(Exception exception) {

    }
}
