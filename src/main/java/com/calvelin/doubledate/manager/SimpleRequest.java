/*
 * BaseRequest whose callback result type equals the server data type, offering the same two
 * constructors.
 */
package com.calvelin.doubledate.manager;

import android.os.Handler;

class SimpleRequest<T> extends BaseRequest<T, T> {
    public SimpleRequest(ResultCallback<T> callback) {
        super(callback);
    }

    public SimpleRequest(ResultCallback<T> callback, Handler handler) {
        super(callback, handler);
    }
}
