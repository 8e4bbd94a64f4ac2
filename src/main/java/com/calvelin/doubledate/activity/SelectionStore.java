/*
 * Contract for keyed checked state: views bind by key, listeners register for changes, and
 * getSelection returns the selection as one string.
 */
package com.calvelin.doubledate.activity;

import android.widget.Checkable;

public interface SelectionStore {
    void registerListener(final SelectionListener listener);

    void bindCheckable(final String key, final Checkable checkable);

    String getSelection();

    void setChecked(final String key, final boolean checked);

    boolean isChecked(final String key);

    void remove(final String key);
}
