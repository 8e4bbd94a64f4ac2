/*
 * Volley success callback for a posted record; it holds the record and ignores the response.
 */
package com.calvelin.doubledate.analytics.record;

import com.android.volley.Response;

class SaveSuccessListener implements Response.Listener<Object> {
    final DataRecord record;

    SaveSuccessListener(DataRecord record) {
        this.record = record;
    }

    @Override
    public void onResponse(Object response) {
    }
}
