/*
 * Callback told when the checked state of the entry under a key changes.
 */
package com.calvelin.doubledate.activity;

public interface SelectionListener {
    void onSelectionChanged(final String key, final boolean check);
}
