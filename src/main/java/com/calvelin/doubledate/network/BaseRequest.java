/*
 * Holds BaseHandler, the result type of the older screens. Because it implements ResultCallback,
 * it can go straight to ApiRequestManager; failures are narrowed to one user-facing string.
 */
package com.calvelin.doubledate.network;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Request results in the form of the older screens.
 */
public class BaseRequest {

    /**
     * Result of a request: onSuccess with the data, or onError with a message to show. It is a
     * ResultCallback, so it can be handed to ApiRequestManager as it is.
     */
    public abstract static class BaseHandler<T> implements ResultCallback<T> {

        /**
         * Declared again as abstract so that every subclass must supply its own onSuccess.
         */
        @Override
        public abstract void onSuccess(T result);

        public abstract void onError(String errorMsg);

        /**
         * The server's message when it sent one, else a network failure message.
         */
        @Override
        public void onFailure(Object... error) {
            // Only the first error argument is read.
            Object first = error != null && error.length > 0 ? error[0] : null;
            // A DataBean with a null message, a Throwable, or no argument at all all fall through
            // to the fixed network message.
            if (first instanceof DataBean && ((DataBean) first).msg != null) {
                onError(((DataBean) first).msg);
            } else {
                onError("网络不给力哦,请检查网络");
            }
        }
    }
}
