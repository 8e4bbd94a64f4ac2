/*
 * Fills SettingsActivitiesActivity.activityIds from the loaded ids and hands that list to its
 * adapter; a failure leaves the list as it was and shows a retry toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Ids of the activities the user created; the list shows them and the loading dialog closes either way.
 */
class LoadCreatedActivitiesCallback implements ResultCallback<ArrayList<String>> {

    final SettingsActivitiesActivity activity;

    LoadCreatedActivitiesCallback(SettingsActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<String> ids) {
        // Dismissed before the finishing check, so the dialog closes even when the result is
        // dropped.
        activity.dismissLoading();
        if (activity.isFinishing()) {
            return;
        }
        // Clearing before adding means a null result shows an empty list.
        activity.activityIds.clear();
        if (ids != null) {
            activity.activityIds.addAll(ids);
        }
        // setItems runs before notifyDataSetChanged so the redraw uses the new ids.
        activity.adapter.setItems(activity.activityIds);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Object... error) {
        activity.dismissLoading();
        if (!activity.isFinishing()) {
            ToastUtils.showToast(activity, "加载失败, 请稍后重试", Toast.LENGTH_SHORT, 1);
        }
    }
}
