/*
 * Closes the registration fragment's progress dialog when run, unless the hosting activity is
 * already finishing.
 */
package com.calvelin.doubledate.activity;

class RegisterDismissTask implements Runnable {

    final VerifyCodeRegisterCallback callback;

    RegisterDismissTask(VerifyCodeRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(!callback.fragment.getActivity().isFinishing()) {
            callback.fragment.progressDialog.dismiss();
        }
    }
}
