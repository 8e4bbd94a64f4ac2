/*
 * Reports the new left, top, right and bottom padding values after a change.
 */
package com.calvelin.doubledate.views;

public interface PaddingCallback {
    void onPaddingChanged(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);
}
