/*
 * Receives the channel list for FindHotChannelListActivity. It keeps entries not of type
 * "activity" in channels and exposes up to the first three of them as previewChannels for the
 * adapter. It then calls showRedPointIfNewChannels and redraws the adapter.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;

class FindHotChannelsLoadCallback implements ResultCallback<ArrayList<PhotoChannelBean>> {
    final FindHotChannelListActivity activity;

    FindHotChannelsLoadCallback(FindHotChannelListActivity findHotChannelListActivity) {
        this.activity = findHotChannelListActivity;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(ArrayList<PhotoChannelBean> arrayList) {
        // A finishing activity is left untouched, so a late response does nothing.
        if (!this.activity.isFinishing()) {
            if (arrayList != null) {
                // channels is rebuilt from scratch, and previewChannels is a subList view over it,
                // not a copy. Math.min keeps the end index within the size: 5 channels give a
                // preview of 3, 2 give 2, and 0 give an empty preview.
                this.activity.channels = new ArrayList();
                Iterator<PhotoChannelBean> it = arrayList.iterator();
                while (it.hasNext()) {
                    PhotoChannelBean next = it.next();
                    if (!"activity".equals(next.type)) {
                        this.activity.channels.add(next);
                    }
                }
                // only the first channels are shown as a preview
                this.activity.previewChannels = this.activity.channels.subList(0, Math.min(3, this.activity.channels.size()));
                // Runs only when a list arrived, after both fields are in place.
                this.activity.showRedPointIfNewChannels();
            }
            this.activity.hotChannelAdapter.notifyDataSetChanged();
        }
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
        // Failure keeps the old preview and only redraws it.
        if (!this.activity.isFinishing()) {
            this.activity.hotChannelAdapter.notifyDataSetChanged();
        }
    }
}
