/*
 * Step that adjusts an inflated row view, either with direction colors or with notification text.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

public interface ViewStyler {
    void applyStyle(View view);
}
