/*
 * Handle pairing a Volley Request with its BaseRequest so a caller can stop both with one cancel
 * call.
 */
package com.calvelin.doubledate.manager;

import com.android.volley.Request;

public class CancellableRequest {
    private Request request;
    private BaseRequest baseRequest;

    CancellableRequest(Request request, BaseRequest baseRequest) {
        this.request = request;
        this.baseRequest = baseRequest;
    }

    public Request getRequest() {
        return request;
    }

    public void cancel() {
        synchronized (request) {
            // The callback is silenced before the Volley request is cancelled.
            if (baseRequest != null) {
                baseRequest.cancel();
            }

            if (request != null) {
                request.cancel();
            }
        }
    }
}
