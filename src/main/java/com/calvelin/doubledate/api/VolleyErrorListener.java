/*
 * Volley error listener that writes each error to the log at error level under the tag DDApis and
 * does nothing else.
 */
package com.calvelin.doubledate.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VolleyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("DDApis", "Volley error: " + error);
    }
}
