/*
 * Clear button of the mention search in AtPersonActivity: empties queryInput in place and then
 * hides the keyboard.
 */
package com.calvelin.doubledate.activity;

import android.view.View;

/**
 * Empties the query, which fires the watcher to reset the filter, then hides the keyboard.
 */
class AtPersonClearSearchClickListener implements View.OnClickListener {

    final AtPersonActivity activity;

    AtPersonClearSearchClickListener(AtPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing the Editable is a text change, so the field's TextWatchers still receive the
        // now empty query.
        activity.queryInput.getText().clear();
        activity.hideKeyboard();
    }

}
