/*
 * Volley success listener for one BaseRequest. It casts the response to DataBean and either runs
 * handleResponse inline or posts it through PostResponseTask when the request has a Handler.
 */
package com.calvelin.doubledate.manager;

import com.android.volley.Response;
import com.calvelin.doubledate.beans.DataBean;

class VolleyResponseListener implements Response.Listener {
    final BaseRequest request;

    VolleyResponseListener(BaseRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(java.lang.Object response) {
        onDataResponse((DataBean) response);
    }

    public void onDataResponse(final DataBean dataBean) {
        if (request.handler != null) {
            request.handler.post(new PostResponseTask(this, dataBean));
        } else {
            request.handleResponse(dataBean);
        }
    }
}
