/*
 * Handles the result of deleting the list item at one position: success removes that entry from
 * adapter.channels, redraws the whole list and shows a toast, while failure only shows a toast.
 */
package com.calvelin.doubledate.adapter;

import android.widget.Toast;

import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

class ActivityDeleteCallback implements ResultCallback<Object> {

    final ChannelDataAdapter adapter;
    final int position;

    ActivityDeleteCallback(ChannelDataAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        // position must still index adapter.channels when the result arrives, and removing it
        // shifts each later entry down by one.
        adapter.channels.remove(position);
        adapter.notifyDataSetChanged();
        ToastUtils.showToast(adapter.activity, "删除成功", Toast.LENGTH_SHORT, 2);
    }

    @Override
    public void onFailure(Object... params) {
        ToastUtils.showToast(adapter.activity, "删除失败", Toast.LENGTH_SHORT, 1);
    }

}
