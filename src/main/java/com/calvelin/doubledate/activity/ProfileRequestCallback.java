/*
 * Marks the user info load as done and calls checkLoadComplete on both success and failure, so a
 * failed request does not hold up the screen's load check. Failures first pass through
 * ProfileRequestHandler.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.manager.ResultCallback;

class ProfileRequestCallback implements ResultCallback<Object> {
    final PersonalProfileActivity activity;

    ProfileRequestCallback(PersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.userInfoReady = true;
        activity.checkLoadComplete();
    }

    @Override
    public void onFailure(Object... errorArgs) {
        new ProfileRequestHandler(this, errorArgs);
        activity.userInfoReady = true;
        activity.checkLoadComplete();
    }
}
