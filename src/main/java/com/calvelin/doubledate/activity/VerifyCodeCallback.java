/*
 * Handles the reply to verification-code registration. Success closes the progress dialog, shows a
 * verified toast and logs in with the returned user's id. Failure closes the dialog and shows a
 * specific toast for DataBean code 403 (wrong code) or 430 (number already bound to another
 * account). All other failures go to VerifyErrorTask with the same arguments.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

class VerifyCodeCallback implements ResultCallback<User> {

    final RegisterVerifyCodeFragment fragment;

    VerifyCodeCallback(RegisterVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(User data) {
        fragment.progressDialog.dismiss();
        ToastUtils.showToast(fragment.getActivity(), "验证成功!", Toast.LENGTH_SHORT, 2);
        LoginUtils.login(fragment.getActivity(), data.id);
    }

    @Override
    public void onFailure(Object... args) {
        fragment.progressDialog.dismiss();
        if (args != null && args.length > 0) {
            Object obj = args[0];
            if (obj != null && (obj instanceof DataBean)) {
                DataBean result = (DataBean) obj;
                int code = result.code;
                if (code == 403) {
                    ToastUtils.showToast(fragment.getActivity(), "验证码错误", Toast.LENGTH_SHORT, 1);
                    return;
                } else if (code == 430) {
                    ToastUtils.showToast(fragment.getActivity(), "该手机号已绑定其他账号", Toast.LENGTH_SHORT, 1);
                    return;
                }
            }
        }
        // The task receives the failure arguments in its constructor, and nothing keeps a
        // reference to it.
        new VerifyErrorTask(this, args);
    }
}
