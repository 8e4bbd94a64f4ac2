/*
 * Splits a loaded channel list for FindFragment. An entry of type "activity" becomes
 * selectedChannel, which the activity entry click opens. All other entries go to photoChannels,
 * which the photo entry click passes on.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.manager.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;

class FindChannelsLoadCallback implements ResultCallback<ArrayList<PhotoChannelBean>> {
    final FindFragment fragment;

    FindChannelsLoadCallback(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onSuccess(ArrayList<PhotoChannelBean> arrayList) {
        if (arrayList != null) {
            this.fragment.photoChannels = new ArrayList();
            Iterator<PhotoChannelBean> it = arrayList.iterator();
            while (it.hasNext()) {
                PhotoChannelBean next = it.next();
                if ("activity".equals(next.type)) {
                    // If several entries have type "activity", the last one wins.
                    this.fragment.selectedChannel = next;
                } else {
                    this.fragment.photoChannels.add(next);
                }
            }
        }
    }

    /**
     * Failure leaves both selectedChannel and photoChannels as they were.
     */
    @Override // com.calvelin.doubledate.manager.ResultCallback
    public void onFailure(Object... objArr) {
    }
}
