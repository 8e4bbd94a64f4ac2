/*
 * Receives thumbnails from a loader and posts each one through MainHandler's handler. There the
 * target view is looked up in the adapter's grid by its position tag.
 */
package com.calvelin.doubledate.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.calvelin.doubledate.task.ThumbnailCallback;
import com.calvelin.doubledate.utils.MainHandler;

/**
 * Puts a loaded video thumbnail into the grid cell that still shows its position.
 */
class VideoLoadCallback implements ThumbnailCallback {
    final ChooseVideoAdapter adapter;

    VideoLoadCallback(ChooseVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(final Integer position, final Bitmap bitmap) {
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The cell is found by its tag instead of being stored, so if it was recycled for
                // another position, the lookup misses and the outdated bitmap is dropped. A null
                // bitmap is skipped too.
                View view = adapter.gridView.findViewWithTag(position);
                if (view instanceof ImageView && bitmap != null) {
                    ((ImageView) view).setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void onError(Integer position) {
    }
}
