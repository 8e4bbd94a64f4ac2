/*
 * Checked exception that put and delete report through a callback when neither the remote answer
 * nor the local tiers yield an object.
 */
package com.calvelin.doubledate.cache;

public class CacheMissException extends Exception {
    public CacheMissException() {
        super();
    }

    public CacheMissException(String detailMessage) {
        super(detailMessage);
    }

    public CacheMissException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public CacheMissException(Throwable throwable) {
        super(throwable);
    }
}
