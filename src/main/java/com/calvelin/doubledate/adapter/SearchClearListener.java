/*
 * Click handler for the clear button of the group search box.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Clears the group search box and hides the keyboard.
 */
class SearchClearListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final EditText query;

    SearchClearListener(GroupAdapter adapter, EditText query) {
        this.adapter = adapter;
        this.query = query;
    }

    @Override
    public void onClick(View view) {
        // Clearing the text in place fires the box's text watchers, so a watcher that filters on
        // each change will reset the list.
        query.getText().clear();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when a manager is
        // returned. The box's window token tells the manager which window to close the keyboard
        // from.
        if (imm != null) {
            imm.hideSoftInputFromWindow(query.getWindowToken(), 0);
        }
    }
}
