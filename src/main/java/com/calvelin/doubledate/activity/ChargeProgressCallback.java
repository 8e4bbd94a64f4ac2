/*
 * Reports a charge progress check to ChargeActivity: success calls onPaySuccess, and failure
 * closes the progress dialog and passes the errors to ChargeQueryHandler.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Charge progress callback
 */
class ChargeProgressCallback implements ResultCallback<Object> {

    final ChargeActivity activity;

    ChargeProgressCallback(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.onPaySuccess();
    }

    @Override
    public void onFailure(Object... errors) {
        // Dismissed here: the handler reports from its super constructor, before its own fields are set.
        activity.progressDialog.dismiss();
        // The new instance is not kept, because the handler needs nothing more once it is
        // constructed.
        new ChargeQueryHandler(this, errors);
    }

}
