/*
 * Callback run after an action finishes, such as an invite tap.
 */
package com.calvelin.doubledate.adapter;

public interface CompletionListener {
    void onComplete();
}
