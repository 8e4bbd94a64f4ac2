/*
 * Clears ChatActivity's static isRequestPending flag when the request succeeds; a failure leaves
 * the flag unchanged, so only a success resets it.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

class ResetFlagCallback implements ResultCallback<Object> {
    final ChatActivity chatActivity;

    ResetFlagCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onSuccess(Object object) {
        ChatActivity.isRequestPending = false;
    }

    @Override
    public void onFailure(Object... extraInfo) {

    }
}
