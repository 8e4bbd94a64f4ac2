/*
 * Receives the channel list for FindChannelListActivity, keeps every entry not of type "activity"
 * in the activity's channels field, and redraws its adapter.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;

class FindChannelListCallback implements ResultCallback<ArrayList<PhotoChannelBean>> {
    final FindChannelListActivity activity;

    FindChannelListCallback(FindChannelListActivity activity) {
        this.activity = activity;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(ArrayList<PhotoChannelBean> arrayList) {
        // A finishing activity is left untouched, so a late response does nothing.
        if (!this.activity.isFinishing()) {
            if (arrayList != null) {
                // A fresh list replaces the old one, so a reload never duplicates channels. A null
                // result keeps the previous list.
                this.activity.channels = new ArrayList();
                Iterator<PhotoChannelBean> it = arrayList.iterator();
                while (it.hasNext()) {
                    PhotoChannelBean next = it.next();
                    // entries of type "activity" are not shown as channels
                    if (!"activity".equals(next.type)) {
                        this.activity.channels.add(next);
                    }
                }
            }
            // Runs even for a null result, so the adapter redraws with whatever list it already
            // holds.
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
        if (!this.activity.isFinishing()) {
            // On failure the existing list stays and is only redrawn.
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
