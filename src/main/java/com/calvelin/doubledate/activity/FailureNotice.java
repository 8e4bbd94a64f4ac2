package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResponseResultHandler;

/**
 * Passes the error payload to ResponseResultHandler; it adds no behaviour of its own.
 */
class FailureNotice extends ResponseResultHandler {

    final OfficialActivityCallback2 callback;

    FailureNotice(final OfficialActivityCallback2 callback, final Object[] response) {
        super(response);
        this.callback = callback;
    }
}
