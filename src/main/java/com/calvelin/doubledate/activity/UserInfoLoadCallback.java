/*
 * Callback that binds the loaded user into the settings fragment and then shows or hides the
 * profile-completion banner.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class UserInfoLoadCallback implements DataCallback<User> {
    final SettingsFragment fragment;

    UserInfoLoadCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(User user) {
        fragment.bindUser(user);
        // A null rootView skips the banner step, but the bind above still runs.
        if (fragment.rootView != null) {
            int completeness = AppUtils.getProfileCompleteness();
            // temp is the missing percent. Completeness 85 gives 15, which is under 20, so the
            // banner hides; 70 gives 30, so the banner shows "30%" and a tap opens the editing
            // screen.
            int temp = 100 - completeness;
            if (temp < 20) {
                fragment.warningView.setVisibility(View.GONE);
            } else {
                fragment.warningView.setVisibility(View.VISIBLE);
                fragment.warningText.setText("好难过，个人资料还有" + temp + "%未完善");
                fragment.warningView.setOnClickListener(new ProfileCompletionClickListener(this));
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.showToast(fragment.getActivity(), "更新个人信息失败!", Toast.LENGTH_SHORT, 1);
    }
}
