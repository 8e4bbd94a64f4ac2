/*
 * Closes the large photo viewer on any click.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class PhotoBigViewCloseListener implements View.OnClickListener {
    final PhotoBigViewActivity activity;

    PhotoBigViewCloseListener(PhotoBigViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
