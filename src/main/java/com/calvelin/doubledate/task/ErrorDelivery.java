/*
 * Posted to the cache's handler to report a failed thumbnail load; unlike the bitmap deliveries it
 * runs whether or not the cache is active.
 */
package com.calvelin.doubledate.task;

class ErrorDelivery implements Runnable {

    final ThumbnailCache owner;
    final ThumbnailCallback callback;
    final Integer position;

    ErrorDelivery(ThumbnailCache owner, ThumbnailCallback callback, Integer position) {
        this.owner = owner;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        callback.onError(position);
    }
}
