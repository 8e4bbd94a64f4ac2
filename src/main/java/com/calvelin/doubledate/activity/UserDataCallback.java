/*
 * Puts a loaded User into the group phone row's UserView. A null user or a failed load leaves the
 * view showing what it held before.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;

class UserDataCallback implements DataCallback<User> {

    final GroupPhoneViewHolder holder;

    UserDataCallback(final GroupPhoneViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(final User user) {
        if (user != null) {
            holder.userView.setData(user);
        }
    }

    @Override
    public void onFailure(final Exception e) {}
}
