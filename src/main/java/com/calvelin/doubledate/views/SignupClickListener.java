/*
 * Click handler that shows a short toast and then opens ActivityInfoActivity for the owner's
 * activity.
 */
package com.calvelin.doubledate.views;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.activity.ActivityInfoActivity;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * For an activity that is over: says so, then opens its page.
 */
class SignupClickListener implements View.OnClickListener {
    final DoubleActivityDetailItemLayout owner;

    SignupClickListener(DoubleActivityDetailItemLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(owner.getContext(), "活动已过期", Toast.LENGTH_SHORT);
        // owner.activity is read when the click happens, so it must be set before the user can
        // tap, or reading aid fails.
        ActivityInfoActivity.start(owner.getContext(), owner.activity.aid);
    }
}
