/*
 * Loads an activity's cover image into a chat row once the activity data arrives from the cache.
 * It draws only when the data, its media and the row's cover view are all present.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.base.DataCallback;
import com.calvelin.doubledate.utils.ImageLoader;

class ActivityCoverCallback implements DataCallback<HomeActivity> {

    final ChatRowHolder holder;
    final ChatMessageAdapter adapter;

    ActivityCoverCallback(ChatMessageAdapter adapter, ChatRowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(HomeActivity data) {
        if (data != null) {
            if(data.media != null) {
                if(holder.baseHolder.coverView != null) {
                    ImageLoader.loadImage(holder.baseHolder.coverView, data.media.coverPath);
                }
            }
        }
    }

    /**
     * A failed load is ignored, so the cover keeps whatever it already showed.
     */
    @Override
    public void onFailure(Exception exception) {

    }

}
