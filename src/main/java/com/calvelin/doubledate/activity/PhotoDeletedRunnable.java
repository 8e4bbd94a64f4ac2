/*
 * Runnable that asks a FindPhotoFragment's feed adapter to redraw its rows.
 */
package com.calvelin.doubledate.activity;

/**
 * Redraws the feed after the detail screen reported a deleted photo.
 */
class PhotoDeletedRunnable implements Runnable {

    final FindPhotoFragment fragment;

    PhotoDeletedRunnable(FindPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The adapter may not exist yet; then there is nothing to redraw.
        if (fragment.photoAdapter != null) {
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
