/*
 * Callback that reports which view was tapped.
 */
package com.calvelin.doubledate.views;

import android.view.View;

public interface ViewTapCallback {
    void onTap(View view);
}
