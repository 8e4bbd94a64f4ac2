/*
 * Reports a failed registration by closing the fragment's progress dialog while its activity is
 * alive, then showing the registration-failed toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class RegisterFailTask implements Runnable {

    final VerifyCodeRegisterCallback callback;

    RegisterFailTask(VerifyCodeRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(!callback.fragment.getActivity().isFinishing()) {
            callback.fragment.progressDialog.dismiss();
        }
        // The toast is shown even when the activity is finishing and the dialog was left open.
        ToastUtils.showToast(callback.fragment.getActivity(), "注册失败", Toast.LENGTH_SHORT, 1);
    }
}
