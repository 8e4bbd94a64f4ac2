/*
 * Subclass of ResponseResultHandler that hands its argument array to the parent constructor and
 * keeps the login callback that created it.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResponseResultHandler;

class LoginTask extends ResponseResultHandler {

    final WeChatLoginCallback owner;

    LoginTask(WeChatLoginCallback owner, Object[] prefs) {
        super(prefs);
        this.owner = owner;
    }

}
