/*
 * Click handler for a timeline photo that is already liked. It sends no second like and only shows
 * a short toast with the adapter's context.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Like button of a timeline photo the user already liked.
 */
class LikedClickListener implements View.OnClickListener {
    final DoubleTimeLineAdapter adapter;

    LikedClickListener(DoubleTimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showToast(adapter.context, "已经赞过了", Toast.LENGTH_SHORT);
    }
}
