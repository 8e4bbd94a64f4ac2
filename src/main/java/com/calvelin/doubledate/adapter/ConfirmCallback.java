/*
 * Single-method callback for a confirm action, with no arguments or result.
 */
package com.calvelin.doubledate.adapter;

public interface ConfirmCallback {
    void onConfirm();
}
