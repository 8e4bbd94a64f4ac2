/*
 * Response handler that passes its varargs array to ResponseResultHandler and keeps its
 * StringResultCallback owner.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResponseResultHandler;

class VarargsParamsTask extends ResponseResultHandler {
    final StringResultCallback owner;

    VarargsParamsTask(StringResultCallback owner, Object[] varargsParams) {
        super(varargsParams);
        this.owner = owner;
    }
}
