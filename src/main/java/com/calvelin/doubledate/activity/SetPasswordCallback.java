/*
 * Handles the server reply to setting a new password. Success shows a toast and continues with
 * fragment.performLogin. Failure shows the wrong-verification-code toast when the first argument
 * is a DataBean with code 403, and every other failure, including one with no arguments, shows the
 * check-network toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class SetPasswordCallback implements ResultCallback<Object> {

    final SetNewPasswordFragment fragment;

    SetPasswordCallback(SetNewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtils.showToast(fragment.getActivity(), "修改成功", Toast.LENGTH_SHORT, 2);
        fragment.performLogin();
    }

    @Override
    public void onFailure(Object... args) {
        if (args != null && args.length > 0) {
            Object obj = args[0];
            if (obj != null && (obj instanceof DataBean)) {
                DataBean result = (DataBean) obj;
                int code = result.code;
                if (code == 403) {
                    ToastUtils.showToast(fragment.getActivity(), "验证码错误", Toast.LENGTH_SHORT, 1);
                    // Returning here stops the generic network message below from also appearing.
                    return;
                }
            }
        }
        ToastUtils.showToast(fragment.getActivity(), "修改失败,请检查网络", Toast.LENGTH_SHORT, 1);
    }
}
