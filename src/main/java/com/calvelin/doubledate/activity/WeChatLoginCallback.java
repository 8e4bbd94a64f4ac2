/*
 * Handles the result of a WeChat login request for the loading activity. A returned user with an
 * empty city, nickname or picture path is passed as a Parcelable under "wechat_uid" to the
 * registration step that completes missing info, and the loading screen closes. A complete user is
 * logged in by id. A null user gets a short failure toast and the screen closes. onFailure builds
 * a LoginTask from the error arguments and then lets the activity handle the error.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class WeChatLoginCallback implements ResultCallback<User> {

    final WeChatLoginLoadingActivity activity;

    WeChatLoginCallback(WeChatLoginLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        if (user != null) {
            final String city = user == null ? null : user.city;
            final String nickname = user == null ? null : user.nickname;
            final String pic = user == null ? null : user.picPath;
            // TextUtils.isEmpty treats null and "" alike, so a missing field and a blank field
            // both lead to the info step.
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(nickname) || TextUtils.isEmpty(pic)) {
                // 补全信息
                Bundle extras = new Bundle();
                extras.putParcelable("wechat_uid", user);
                LoginActivity.start(activity, LoginActivity.registerAddInfoFragmentName, extras);
                activity.finish();
            } else {
                // 登录
                LoginUtils.login(activity, user.id);
            }
        } else {
            ToastUtils.showToast(activity, "登录失败", Toast.LENGTH_SHORT, 1);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Object... prefs) {
        // The handler is created only for what its constructor does with the arguments.
        new LoginTask(this, prefs);
        activity.handleLoginError();
    }

}
