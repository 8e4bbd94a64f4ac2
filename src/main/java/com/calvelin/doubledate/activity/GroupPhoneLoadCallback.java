/*
 * Handles the group phone list load. The progress dialog is dismissed in both outcomes, a failure
 * shows a short toast, and a null or empty result leaves the previous list on screen.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.PhoneBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.ArrayList;

class GroupPhoneLoadCallback implements ResultCallback<ArrayList<PhoneBean>> {

    final GroupPhoneActivity activity;

    final ProgressDialog progressDialog;

    GroupPhoneLoadCallback(final GroupPhoneActivity activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(final ArrayList<PhoneBean> response) {
        progressDialog.dismiss();

        if (response != null && response.size() > 0) {
            PhoneBean remove = null;

            // Move the current user's entry to the top of the list
            for (final PhoneBean phone : response) {
                // Only the first entry whose id matches the current user moves; for example, [A,
                // Me, B] becomes [Me, A, B].
                if (phone.id.equals(DemoApplication.getCurrentUserId())) {
                    remove = phone;

                    // The break right after removing means the for-each iterator never advances
                    // past the change, so no ConcurrentModificationException is thrown.
                    response.remove(remove);

                    break;
                }
            }

            if (remove != null) {
                response.add(0, remove);
            }

            activity.phones = response;

            activity.phoneAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(final Object... error) {
        progressDialog.dismiss();

        ToastUtils.showToast(activity, "获取信息失败!", Toast.LENGTH_SHORT, 1);
    }
}
