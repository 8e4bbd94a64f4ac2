/*
 * Reuses HotPhotosCallback's handling unchanged under a separate type with the same constructor.
 */
package com.calvelin.doubledate.activity;

/**
 * A page of the latest photos of the channel: replaces the feed, or appends to it when loading more.
 */
class LatestPhotosCallback extends HotPhotosCallback {

    LatestPhotosCallback(FindPhotoFragment fragment, boolean isLoadMore) {
        super(fragment, isLoadMore);
    }
}
