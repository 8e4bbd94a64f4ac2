/*
 * Starts the camera capture through PhotoAdapter.takePhoto when the take-photo header row is
 * clicked.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;

    TakePhotoClickListener(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.takePhoto();
    }
}
