/*
 * Response handler that only passes the raw response array to ResponseResultHandler and keeps the
 * OfficialActivitiesPageCallback that created it.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResponseResultHandler;

class FailureNotice extends ResponseResultHandler {

    final OfficialActivitiesPageCallback callback;

    FailureNotice(final OfficialActivitiesPageCallback callback, final Object[] response) {
        super(response);
        this.callback = callback;
    }
}
