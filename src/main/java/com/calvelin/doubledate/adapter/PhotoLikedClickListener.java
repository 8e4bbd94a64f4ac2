/*
 * Click handler for a photo in a double's space that is already liked. It sends nothing to the
 * server and only shows a short toast through the adapter's context.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ToastUtils;

/**
 * Like button of a photo in a double's space that the user already liked.
 */
class PhotoLikedClickListener implements View.OnClickListener {
    final DoubleSpaceAdapter adapter;

    PhotoLikedClickListener(DoubleSpaceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showToast(adapter.context, "已经赞过了", Toast.LENGTH_SHORT);
    }
}
