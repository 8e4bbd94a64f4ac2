/*
 * Checked exception with two constructors: one takes a message string and the other wraps a cause.
 */
package com.calvelin.doubledate.api;

/**
 * A failed server call: the server's message, or the cause of a network failure.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
