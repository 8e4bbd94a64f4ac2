/*
 * Lets code built around Retrofit 1 Callback objects use ApiRequestManager. Each ResultCallback
 * result is turned into a matching Retrofit success or failure call. The Response it builds has no
 * URL, reason, headers or body, so callers can rely only on its status.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.DataBean;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Hands the result of an ApiRequestManager call to a Retrofit Callback (the form the older screens
 * use): success with a bare response carrying only its status, a failure as a RetrofitError carrying the server's message
 * or the network error.
 */
public class RetrofitCallbackAdapter<T> implements ResultCallback<T> {

    /**
     * May be null; both result methods then do nothing.
     */
    final Callback<T> callback;
    /** The HTTP status a success stands for: 200, or 201 for a created item. */
    final int status;

    /**
     * Defaults to status 200.
     */
    public RetrofitCallbackAdapter(Callback<T> callback) {
        this(callback, 200);
    }

    public RetrofitCallbackAdapter(Callback<T> callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void onSuccess(T result) {
        if (callback != null) {
            // Empty URL and reason, no headers and a null body; only the status carries
            // information.
            callback.success(result, new Response("", status, "", Collections.<Header>emptyList(), null));
        }
    }

    @Override
    public void onFailure(Object... error) {
        if (callback == null) {
            return;
        }
        // Only the first error argument counts; null or empty arguments give the generic message.
        Object first = error != null && error.length > 0 ? error[0] : null;
        Throwable cause;
        // A Throwable is checked before a DataBean, so a network exception is passed through as
        // the cause unchanged.
        if (first instanceof Throwable) {
            cause = (Throwable) first;
        } else if (first instanceof DataBean) {
            cause = new Exception(((DataBean) first).msg);
        } else {
            cause = new Exception("request failed");
        }
        // Wrapped as an unexpected error with a null URL, so the Retrofit side sees it as neither
        // an HTTP nor a network error kind.
        callback.failure(RetrofitError.unexpectedError(null, cause));
    }
}
