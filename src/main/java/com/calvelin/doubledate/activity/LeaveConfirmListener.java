/*
 * Serves both buttons of the leave dialog: every tap dismisses it, and only the right button logs
 * out and finishes the host activity.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;

/**
 * Leaving the school step logs out: "确定" (right) logs out and closes the registration screen,
 * "取消" (left) only closes the dialog.
 */
class LeaveConfirmListener implements View.OnClickListener {

    final RegisterAddUniversityInfoFragment fragment;
    final DDAlertDialog dialog;

    LeaveConfirmListener(RegisterAddUniversityInfoFragment fragment, DDAlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.dialog_right_btn) {
            DemoApplication.getInstance().logout(null);
            // A fragment already detached has no activity, so then only the logout happens.
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }
}
