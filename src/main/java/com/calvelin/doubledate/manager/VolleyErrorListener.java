/*
 * Volley error listener for one BaseRequest. Network errors go straight to deliverError on
 * Volley's calling thread, not through the request's handler.
 */
package com.calvelin.doubledate.manager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {
    final BaseRequest request;

    VolleyErrorListener(BaseRequest request) {
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        request.deliverError(error);
    }
}
