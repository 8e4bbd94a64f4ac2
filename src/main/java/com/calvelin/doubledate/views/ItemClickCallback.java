/*
 * Reports a clicked item view together with its position index.
 */
package com.calvelin.doubledate.views;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View view, int index);
}
