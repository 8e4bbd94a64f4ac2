/*
 * Handles the registration fragment's info submission and is built with the progress dialog shown
 * while it runs. Both outcomes dismiss that dialog first. Success caches the fragment's user,
 * opens MainActivity and finishes the hosting activity. Failure shows a toast.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * The school info was saved: the user is cached and registration ends on the main screen.
 */
class SubmitResultCallback implements ResultCallback<Object> {

    final RegisterAddUniversityInfoFragment fragment;
    final ProgressDialog dialog;

    SubmitResultCallback(RegisterAddUniversityInfoFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        dialog.dismiss();
        Activity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity, so nothing is cached or opened.
        if (activity == null) {
            return;
        }
        CacheUtils.cacheUser(fragment.user);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onFailure(Object... error) {
        dialog.dismiss();
        // The toast is skipped when the fragment is detached.
        if (fragment.getActivity() != null) {
            ToastUtils.showToast(fragment.getActivity(), "更新信息失败, 请重试", Toast.LENGTH_SHORT, 1);
        }
    }
}
