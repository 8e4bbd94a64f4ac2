/*
 * UI-thread failure step: closes the progress dialog unless the activity is finishing, then shows
 * a registration failure toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class RegisterFailRunnable implements Runnable {

    final RegisterCallback callback;

    RegisterFailRunnable(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only the dismiss is guarded; the toast is shown even while the activity finishes.
        if (!callback.fragment.getActivity().isFinishing()) {
            callback.fragment.progressDialog.dismiss();
        }
        ToastUtils.showToast(callback.fragment.getActivity(), "注册失败...", Toast.LENGTH_SHORT, 1);
    }
}
