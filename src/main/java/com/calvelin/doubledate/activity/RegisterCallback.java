/*
 * Receives the registration result. On success it closes the progress dialog on the UI thread,
 * shows a success toast and logs the user in by id. On failure it posts RegisterFailRunnable.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 注册回调函数
 */
class RegisterCallback implements ResultCallback<Object> {

    final RegisterAddInfoFragment fragment;

    RegisterCallback(RegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 请求成功时回调
     */
    @Override
    public void onSuccess(Object result) {
        // The fragment may be detached by the time the response arrives; getActivity is then null
        // and nothing is done.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new RegisterSuccessRunnable(this));
        String toastTxt = fragment.getResources().getString(R.string.Registered_successfully);
        ToastUtils.showToast(fragment.getActivity(), toastTxt, Toast.LENGTH_SHORT, 2);
        LoginUtils.login(fragment.getActivity(), fragment.user.id);
    }

    /**
     * 请求失败时回调
     */
    @Override
    public void onFailure(Object... errors) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new RegisterFailRunnable(this));
    }
}
