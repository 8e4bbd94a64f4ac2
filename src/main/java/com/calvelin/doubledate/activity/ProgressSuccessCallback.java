package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;

import com.easemob.EMCallBack;

/**
 * Chat SDK callback that, once the logout ends, closes the progress dialog and goes to the home tab.
 */
class ProgressSuccessCallback implements EMCallBack {
    final SettingsFragment fragment;
    final ProgressDialog dialog;

    ProgressSuccessCallback(SettingsFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // The fragment may already be detached, in which case no UI work is done.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ProgressDismissRunnable(this));
        }
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onError(int arg0, String arg1) {
        // The account is already logged out locally, so the screen moves on as after a success.
        onSuccess();
    }
}
