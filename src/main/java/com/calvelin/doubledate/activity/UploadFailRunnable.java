/*
 * UI-thread step for a failed picture upload: it closes the fragment's progress dialog unless the
 * activity is finishing, then shows a failure toast.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class UploadFailRunnable implements Runnable {

    final UploadPicCallback callback;

    UploadFailRunnable(UploadPicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.task.fragment.getActivity().isFinishing()) {
            callback.task.fragment.progressDialog.dismiss();
        }
        ToastUtils
            .showToast(callback.task.fragment.getActivity(), "注册失败，请检查网络", Toast.LENGTH_SHORT, 1);
    }
}
