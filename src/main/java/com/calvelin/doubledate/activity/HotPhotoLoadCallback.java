/*
 * Turns a page of hot photo ids into ChannelData rows for FindHotChannelListActivity. The append
 * flag, fixed at construction, decides whether the page is added to the existing rows or replaces
 * them. Either way the adapter receives the whole list and redraws. k() on channelListView is
 * called after both success and failure.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.beans.ChannelData;
import com.calvelin.doubledate.beans.hotphoto.HotPhotoBean;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

import java.util.Iterator;

class HotPhotoLoadCallback implements ResultCallback<HotPhotoBean> {
    final FindHotChannelListActivity activity;
    final boolean append;

    HotPhotoLoadCallback(FindHotChannelListActivity findHotChannelListActivity, boolean append) {
        this.activity = findHotChannelListActivity;
        this.append = append;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(HotPhotoBean hotPhotoBean) {
        if (hotPhotoBean != null) {
            // listType takes the response's offset even when the page is empty.
            this.activity.listType = hotPhotoBean.offset;
            if (hotPhotoBean.data != null && hotPhotoBean.data.size() > 0) {
                // Old rows are cleared only when a non-empty page arrives, so an empty reload
                // keeps what was shown.
                if (!this.append) {
                    this.activity.channelData.clear();
                }
                Iterator<String> it = hotPhotoBean.data.iterator();
                while (it.hasNext()) {
                    ChannelData channelData = new ChannelData();
                    // Each row built here has type 1 and the photo id as its id.
                    channelData.type = 1;
                    channelData.id = it.next();
                    this.activity.channelData.add(channelData);
                }
                this.activity.channelDataAdapter.setChannels(this.activity.channelData);
                this.activity.channelDataAdapter.notifyDataSetChanged();
            }
        }
        this.activity.channelListView.k();
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
        // Any failure shows a short toast saying there is no more data, and still calls k().
        ToastUtils.showToast(this.activity, "没有更多数据", Toast.LENGTH_SHORT);
        this.activity.channelListView.k();
    }
}
