/*
 * Single-method callback for a cancel action, with no arguments or result.
 */
package com.calvelin.doubledate.adapter;

public interface CancelCallback {
    void onCancel();
}
