/*
 * Outcome callback for a request: one result on success, or error arguments on failure.
 */
package com.calvelin.doubledate.manager;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(java.lang.Object... error);
}
