/*
 * Text watcher for the group search box that acts on each change of the text. The before and after
 * hooks do nothing.
 */
package com.calvelin.doubledate.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

/**
 * Filters the group list by the typed text and shows the clear button while there is text.
 */
class SearchTextWatcher implements TextWatcher {
    final GroupAdapter adapter;
    final ImageButton clearButton;

    SearchTextWatcher(GroupAdapter adapter, ImageButton clearButton) {
        this.adapter = adapter;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on every change, so each typed or deleted character starts a new filter
        // pass over the whole current text.
        adapter.getFilter().filter(s);
        // INVISIBLE, unlike GONE, keeps the button's space, so the box does not change width when
        // text appears.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
