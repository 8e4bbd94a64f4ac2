/*
 * Styler for invite rows whose applyStyle leaves the view unchanged.
 */
package com.calvelin.doubledate.adapter;

import android.view.View;

final class InviteActivityText implements ViewStyler {
    @Override
    public void applyStyle(View view) {
    }
}
