package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.DataBean;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * Hands the result of an ApiRequestManager call to a Retrofit Callback (the form the older screens
 * use): success without a raw response, a failure as a RetrofitError carrying the server's message
 * or the network error.
 */
public class RetrofitCallbackAdapter<T> implements ResultCallback<T> {

    final Callback<T> callback;

    public RetrofitCallbackAdapter(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        if (callback != null) {
            callback.success(result, null);
        }
    }

    @Override
    public void onFailure(Object... error) {
        if (callback == null) {
            return;
        }
        Object first = error != null && error.length > 0 ? error[0] : null;
        Throwable cause;
        if (first instanceof Throwable) {
            cause = (Throwable) first;
        } else if (first instanceof DataBean) {
            cause = new Exception(((DataBean) first).msg);
        } else {
            cause = new Exception("request failed");
        }
        callback.failure(RetrofitError.unexpectedError(null, cause));
    }
}
