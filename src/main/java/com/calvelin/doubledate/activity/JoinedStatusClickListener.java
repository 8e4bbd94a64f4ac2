package com.calvelin.doubledate.activity;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * "已报名": the sign-up waits for the owners, so a tap only says so.
 */
class JoinedStatusClickListener implements View.OnClickListener {

    final ActivityInfoActivity activity;

    JoinedStatusClickListener(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(activity, "已报名, 请等待发起人同意", Toast.LENGTH_SHORT);
    }
}
