/*
 * Checks finished input; returning false makes the verify-code view clear it.
 */
package com.calvelin.doubledate.views;

public interface InputFinishListener {
    boolean verify(String input);
}
