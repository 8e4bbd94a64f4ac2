/*
 * Ties a ResponseResultHandler to the VerifyCodeCallback whose failure created it, passing the
 * failure arguments to the superclass constructor.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResponseResultHandler;

class VerifyErrorTask extends ResponseResultHandler {
    final VerifyCodeCallback owner;

    VerifyErrorTask(VerifyCodeCallback owner, Object[] args) {
        super(args);
        this.owner = owner;
    }
}
