/*
 * Finishes the login that follows setting a new password. On success it closes the progress dialog
 * and logs in with the returned user's id. On failure a DataBean with code 403 shows the
 * wrong-credentials toast, any other first argument shows the generic failure toast, and no
 * arguments shows no toast.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class LoginCallback implements ResultCallback<User> {

    final SetNewPasswordFragment fragment;
    final ProgressDialog dialog;

    LoginCallback(SetNewPasswordFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(User data) {
        // The dialog is dismissed only while the hosting activity is still alive.
        if (!fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }
        // A null user skips login, but the dialog has already been closed above.
        if (data != null) {
            LoginUtils.login(fragment.getActivity(), data.id);
        }
    }

    @Override
    public void onFailure(Object... args) {
        if (args != null && args.length > 0) {
            Object obj = args[0];
            if (obj != null && (obj instanceof DataBean)) {
                DataBean result = (DataBean) obj;
                int code = result.code;
                if (code == 403) {
                    ToastUtils.showToast(fragment.getActivity(), "用户名或密码错误", Toast.LENGTH_SHORT, 1);
                } else {
                    ToastUtils.showToast(fragment.getActivity(), "登录失败", Toast.LENGTH_SHORT, 1);
                }
            } else {
                ToastUtils.showToast(fragment.getActivity(), "登录失败", Toast.LENGTH_SHORT, 1);
            }
        }
        // On failure the dialog is closed only while the fragment's loading flag is set;
        // PasswordCancelListener clears that flag when the user cancels the dialog.
        if (fragment.loading) {
            if (!fragment.getActivity().isFinishing()) {
                dialog.dismiss();
            }
        }
    }
}
