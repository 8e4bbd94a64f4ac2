/*
 * Reuses HotPhotosCallback's page handling unchanged for the user photo feed of FindPhotoFragment.
 */
package com.calvelin.doubledate.activity;

/**
 * A page of the photos of the user: replaces the feed, or appends to it when loading more.
 */
class UserPhotosCallback extends HotPhotosCallback {

    UserPhotosCallback(FindPhotoFragment fragment, boolean isLoadMore) {
        super(fragment, isLoadMore);
    }
}
