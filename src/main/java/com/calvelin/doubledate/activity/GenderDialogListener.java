/*
 * Applies a choice from the gender list: index 0 or 1 fills the gender field and warns that gender
 * is fixed after registering.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

class GenderDialogListener implements DialogInterface.OnClickListener {

    final RegisterAddInfoFragment fragment;

    GenderDialogListener(RegisterAddInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface resource, int arg1) {
        if (arg1 == 0) {
            fragment.genderView.setText("男");
        } else if (arg1 == 1) {
            fragment.genderView.setText("女");
        }

        if (arg1 == 0 || arg1 == 1) {
            ToastUtils.showToast(fragment.getActivity(), "注册成功后，性别不可修改哦", Toast.LENGTH_SHORT);
        }

        // Runs for any index, so the next button always matches the current state of the form.
        fragment.setNextEnabled(fragment.isFormComplete());
    }
}
