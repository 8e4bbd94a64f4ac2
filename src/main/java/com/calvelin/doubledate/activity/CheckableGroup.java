/*
 * Keeps Checkable widgets keyed by string so that, after each setChecked call, at most one of them
 * is checked, like a radio group. setChecked records the wanted key in checkedKey, then walks
 * every bound checkable. It checks the match, unchecks the rest, and reports each real change to
 * the single registered listener. isChecked reads the widget itself, while getSelection returns
 * the recorded key.
 */
package com.calvelin.doubledate.activity;

import android.widget.Checkable;

import java.util.HashMap;

public class CheckableGroup implements SelectionStore {
    private HashMap<String, Checkable> checkables;
    /**
     * Key last asked to be checked, or null. If it names a key with no bound checkable, the sync
     * loop leaves every widget unchecked.
     */
    private String checkedKey;
    private SelectionListener listener;

    public CheckableGroup() {
        checkables = new HashMap<>();
    }

    @Override
    public void bindCheckable(String key, Checkable checkable) {
        if (key == null || checkable == null) {
            throw new NullPointerException("cannot be null!!!");
        }
        // A repeated key replaces the earlier checkable without touching its checked state or
        // firing the listener.
        checkables.put(key, checkable);
    }

    @Override
    public void setChecked(String key, boolean checked) {
        if (key == null) {
            throw new NullPointerException("cannot be null!!!");
        }
        // Unchecking a key that is not the current selection leaves checkedKey as it is, but the
        // loop below still resyncs every widget to it.
        if (checked) {
            checkedKey = key;
        } else if (key.equals(checkedKey)) {
            checkedKey = null;
        }
        for (String k : checkables.keySet()) {
            Checkable checkable = checkables.get(k);
            if (k.equals(checkedKey)) {
                // The listener fires only when a widget's state actually flips, so calling
                // setChecked(k, true) again for an already checked k reports nothing.
                if (!checkable.isChecked()) {
                    checkable.setChecked(true);
                    if (listener != null) {
                        listener.onSelectionChanged(k, true);
                    }
                }
            } else {
                if (checkable.isChecked()) {
                    checkable.setChecked(false);
                    if (listener != null) {
                        listener.onSelectionChanged(k, false);
                    }
                }
            }
        }
    }

    @Override
    public boolean isChecked(String key) {
        if (key == null) {
            throw new NullPointerException("cannot be null!!!");
        }
        Checkable checkable = checkables.get(key);
        return checkable != null && checkable.isChecked();
    }

    @Override
    public void remove(String key) {
        if (key == null) {
            throw new NullPointerException("cannot be null!!!");
        }
        // The key is unchecked first, then its binding is dropped from the map.
        setChecked(key, false);
        // Because setChecked ran first, removing the selected key leaves getSelection() returning
        // null, and the listener has already seen the uncheck.
        checkables.remove(key);
    }

    @Override
    public String getSelection() {
        return checkedKey;
    }

    @Override
    public void registerListener(SelectionListener listener) {
        // One listener at a time: a new call replaces the previous one, and null turns
        // notifications off.
        this.listener = listener;
    }
}
