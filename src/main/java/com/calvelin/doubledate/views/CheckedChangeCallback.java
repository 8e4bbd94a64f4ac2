/*
 * Callback reporting which view changed and its new checked state.
 */
package com.calvelin.doubledate.views;

import android.view.View;

public interface CheckedChangeCallback {
    void onCheckedChanged(View view, boolean checked);
}
