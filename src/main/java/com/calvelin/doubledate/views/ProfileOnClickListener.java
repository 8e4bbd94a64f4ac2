/*
 * Callback with a single click method that takes no arguments.
 */
package com.calvelin.doubledate.views;

public interface ProfileOnClickListener {
    void onClick();
}
