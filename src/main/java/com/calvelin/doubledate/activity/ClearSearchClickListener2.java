package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * Empties the query, which fires the watcher to reset the filter, then hides the keyboard.
 */
class ClearSearchClickListener2 implements View.OnClickListener {

    final AtPersonActivity activity;

    ClearSearchClickListener2(AtPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.queryInput.getText().clear();
        activity.hideKeyboard();
    }

}
