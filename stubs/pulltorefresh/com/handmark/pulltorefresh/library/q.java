// Replacement of Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library) for this build.
// q is the name the app's obfuscated copy of the library gives to OnRefreshListener2: a() is called
// for a pull from the start (top), b() for a pull from the end (bottom).
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface q<V extends View> {

    /** Pull from the start: reload. */
    void a(PullToRefreshBase<V> refreshView);

    /** Pull from the end: load more. */
    void b(PullToRefreshBase<V> refreshView);
}
