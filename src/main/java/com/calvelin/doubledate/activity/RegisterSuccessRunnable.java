/*
 * UI-thread success step that closes the registration progress dialog, but only while the fragment
 * is attached and its activity is not finishing.
 */
package com.calvelin.doubledate.activity;

class RegisterSuccessRunnable implements Runnable {

    final RegisterCallback callback;

    RegisterSuccessRunnable(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.getActivity() != null && !callback.fragment.getActivity().isFinishing()) {
            callback.fragment.progressDialog.dismiss();
        }
    }
}
