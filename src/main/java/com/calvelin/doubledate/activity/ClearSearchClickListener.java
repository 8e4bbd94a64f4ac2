/*
 * Clears the search field of MyDoublesActivity in place, then hides the keyboard, when the clear
 * button is tapped.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final MyDoublesActivity activity;

    ClearSearchClickListener(MyDoublesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.queryEdit.getText().clear();
        activity.hideKeyboard();
    }
}
