/*
 * Handles the server reply to the phone confirmation. A non-null success records the phone and
 * password in the application's current user fields and opens the verification-code step with the
 * returned code, plus the uid and a boolean flag when the user has a uid. Failures turn the
 * DataBean code into a toast.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.beans.NormalReceiveBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 验证登录返回码
 */
class VerifyLoginCallback implements ResultCallback<NormalReceiveBean> {

    final PhoneDialogCallback callback;

    VerifyLoginCallback(PhoneDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccess(NormalReceiveBean normalReceiveBean) {
        if (normalReceiveBean != null) {
            String code = normalReceiveBean.smsCode;
            // The phone goes into currentUserId and the password into currentUsername, as written
            // here.
            DemoApplication.currentUserId = callback.fragment.phone;
            DemoApplication.currentUsername = callback.fragment.password;
            Bundle bundle = new Bundle();
            bundle.putString("verify_code", code);
            // The uid extras are added only when the fragment has a uid; otherwise the next step
            // receives only the code.
            if (callback.fragment.hasUid) {
                bundle.putString("key_uid", callback.fragment.uid);
                bundle.putBoolean("key_from_wechat", true);
            }
            LoginActivity.start(callback.fragment.getActivity(),
                    LoginActivity.registerVerifyCodeFragmentName, bundle);
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailure(Object... objects) {
        // A null or empty error array produces no message.
        if (objects != null && objects.length > 0) {
            Object object = objects[0];

            if (object != null && object instanceof DataBean) {
                if (((DataBean) object).code == 410) {
                    // Example: code 410 reads as already bound when a uid is present and as
                    // already registered otherwise; 412 is always already bound, and 400 asks for
                    // a correctly formatted number.
                    String str = callback.fragment.hasUid ? "该手机号已绑定" : "该账号已注册";
                    ToastUtils.showToast(callback.fragment.getActivity(), str, Toast.LENGTH_SHORT,
                            1);
                } else if (((DataBean) object).code == 412) {
                    ToastUtils
                            .showToast(callback.fragment.getActivity(), "该手机号已绑定", Toast.LENGTH_SHORT, 1);
                } else if (((DataBean) object).code == 400) {
                    ToastUtils.showToast(callback.fragment.getActivity(), "请输入格式正确的手机号码",
                            Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(callback.fragment.getActivity(), "网络不太好哦...",
                            Toast.LENGTH_SHORT);
                }
            } else {
                // Errors that are not DataBean instances fall back to the network message.
                ToastUtils
                        .showToast(callback.fragment.getActivity(), "网络不太好哦...", Toast.LENGTH_SHORT);
            }
        }
    }
}
