/*
 * Abstract callback whose subclasses implement both methods, receiving either the results as
 * varargs or an ApiException.
 */
package com.calvelin.doubledate.api;

/**
 * Result of a call of the group chat screens: success with the loaded objects, or failure.
 */
public abstract class ApiCallback {

    public abstract void success(Object... result);

    public abstract void failure(ApiException e);
}
