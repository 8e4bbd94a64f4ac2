/*
 * Uploads the chosen avatar under a key made from the user id. It then fills the user with the
 * form values and hands it to the fragment on the UI thread. The form values are taken in the
 * constructor, so later edits to the form don't change this run.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Background part of the WeChat registration: uploads the avatar, then saves the user with the
 * form values. A failed upload closes the progress dialog and says so.
 */
class RegisterThread implements Runnable {

    final WechatRegisterAddInfoFragment fragment;
    final String birthday;
    final String city;
    final int gender;
    final String nickname;

    RegisterThread(WechatRegisterAddInfoFragment fragment, String birthday, String city, int gender, String nickname) {
        this.fragment = fragment;
        this.birthday = birthday;
        this.city = city;
        this.gender = gender;
        this.nickname = nickname;
    }

    @Override
    public void run() {
        // If the fragment has no user, a new User is filled instead.
        final User user = fragment.user != null ? fragment.user : new User();
        // The key comes from the user's own id, or from the current user id when the user has
        // none.
        final String key = IdGenerator.generateHeadId(user.id != null ? user.id : DemoApplication.getCurrentUserId());
        DemoApplication.uploader.uploadFile(fragment.avatarPath, key, new UploadListener() {
            @Override
            public void onSuccess() {
                // The upload key becomes the user's picture path.
                user.picPath = key;
                user.birthday = birthday;
                user.city = city;
                user.gender = gender;
                user.nickname = nickname;
                // The fragment call goes through runOnUi, so it runs on the UI thread, or not at
                // all once the fragment is detached.
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        fragment.uploadUserInfo(user);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog and the toast are each skipped when their target is gone.
                        if (fragment.registerDialog != null) {
                            fragment.registerDialog.dismiss();
                        }
                        if (fragment.getActivity() != null) {
                            ToastUtils.showToast(fragment.getActivity(), "头像上传失败, 请重试", Toast.LENGTH_SHORT, 1);
                        }
                    }
                });
            }

            @Override
            public void onProgress() {
            }
        });
    }

    private void runOnUi(Runnable runnable) {
        // A detached fragment has no activity; the runnable is then dropped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
