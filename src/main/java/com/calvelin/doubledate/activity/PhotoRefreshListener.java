/*
 * Pull-to-refresh listener for the photo feed that routes both callbacks of the library's q
 * interface to FindPhotoFragment.loadPhotos.
 */
package com.calvelin.doubledate.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.q;

/**
 * Pull down reloads the photo feed, pull up loads the next page.
 */
class PhotoRefreshListener implements q<ListView> {

    final FindPhotoFragment fragment;

    PhotoRefreshListener(FindPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        // false starts the feed over from the first page.
        fragment.loadPhotos(false);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        // true asks for the page after those already loaded.
        fragment.loadPhotos(true);
    }
}
