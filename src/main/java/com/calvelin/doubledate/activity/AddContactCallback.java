/*
 * Handles the result of a user search for AddContactActivity. A non-empty id list resolves only
 * its first id through CacheUtils, stores the user in searchedUser and shows it. A null, empty or
 * failed result shows a short "no such user" toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.ArrayList;

class AddContactCallback implements ResultCallback<ArrayList<String>> {

    final AddContactActivity activity;

    AddContactCallback(final AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ArrayList<String> ids) {
        if (ids != null && ids.size() > 0) {
            activity.searchedUser = CacheUtils.getUser(ids.get(0));

            activity.showSearchResult(activity.searchedUser);
        } else {
            ToastUtils.showToast(activity, "没有该用户哦！", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(final Object... o) {
        ToastUtils.showToast(activity, "没有该用户哦！", Toast.LENGTH_SHORT);
    }
}
