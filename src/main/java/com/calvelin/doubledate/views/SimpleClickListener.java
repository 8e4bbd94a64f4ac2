/*
 * Callback interface with one onClick method that takes no arguments.
 */
package com.calvelin.doubledate.views;

public interface SimpleClickListener {
    void onClick();
}
