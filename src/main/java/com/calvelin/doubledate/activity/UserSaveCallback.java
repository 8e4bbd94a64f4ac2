/*
 * Handles the reply to saving a WeChat user's profile. Both outcomes first dismiss registerDialog.
 * Success caches fragment.user, starts MainActivity and finishes the hosting activity. Failure
 * shows a retry toast while the fragment is still attached.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * The WeChat user's profile was saved: it is cached and the app opens on the main screen.
 */
class UserSaveCallback implements ResultCallback<Object> {

    final WechatRegisterAddInfoFragment fragment;

    UserSaveCallback(WechatRegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // Dismissed before the detached check, so the dialog is closed even when there is no
        // activity left.
        if (fragment.registerDialog != null) {
            fragment.registerDialog.dismiss();
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // A null user skips caching but still opens MainActivity.
        if (fragment.user != null) {
            CacheUtils.cacheUser(fragment.user);
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the registration screen, so back from MainActivity does not return to
        // it.
        activity.finish();
    }

    @Override
    public void onFailure(Object... error) {
        if (fragment.registerDialog != null) {
            fragment.registerDialog.dismiss();
        }
        if (fragment.getActivity() != null) {
            ToastUtils.showToast(fragment.getActivity(), "注册失败, 请重试", Toast.LENGTH_SHORT, 1);
        }
    }
}
