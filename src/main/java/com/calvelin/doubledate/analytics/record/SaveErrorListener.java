/*
 * Volley error callback for a posted record; it keeps the record but ignores the error, so a
 * failed save is dropped.
 */
package com.calvelin.doubledate.analytics.record;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveErrorListener implements Response.ErrorListener {
    final DataRecord record;

    SaveErrorListener(DataRecord record) {
        this.record = record;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
