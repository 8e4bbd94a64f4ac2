/*
 * Handles the login request result for LoginFragment. Both paths return at once if the fragment
 * has no activity. Success dismisses the progress dialog and passes the user id to
 * LoginUtils.login. Failure shows a toast chosen from the error, then dismisses the dialog only
 * while loggingIn is still set.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class LoginResultCallback implements com.calvelin.doubledate.manager.ResultCallback<User> {
    final LoginFragment fragment;
    final ProgressDialog dialog;

    LoginResultCallback(LoginFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(User data) {
        if (fragment.getActivity() == null) return;
        // dismiss is skipped while the activity is finishing.
        if (!fragment.getActivity().isFinishing())
            dialog.dismiss();
        // A null user dismisses the dialog but logs nobody in.
        if (data != null) {
            LoginUtils.login(fragment.getActivity(), data.id);
        }
    }

    @Override
    public void onFailure(Object... params) {
        if (fragment.getActivity() == null) return;
        // A null or empty params array shows no toast, but the dialog can still be dismissed
        // below.
        if (params != null && params.length > 0) {
            Object object = params[0];
            if (object instanceof DataBean) {
                DataBean dataBean = (DataBean) object;
                // For example, a DataBean with code 403 gets the wrong username or password toast.
                // Code 500, or a first param that is not a DataBean, gets the generic failure
                // toast.
                if (dataBean.code == 403) {
                    ToastUtils.showToast(fragment.getActivity(), "用户名或密码错误", Toast.LENGTH_SHORT, 1);
                } else {
                    ToastUtils.showToast(fragment.getActivity(), "登录失败", Toast.LENGTH_SHORT, 1);
                }
            } else {
                ToastUtils.showToast(fragment.getActivity(), "登录失败", Toast.LENGTH_SHORT, 1);
            }
        }
        // loggingIn is cleared when the dialog is cancelled, so a cancelled attempt skips this
        // dismissal.
        if (fragment.loggingIn && !fragment.getActivity().isFinishing()) dialog.dismiss();
    }
}
