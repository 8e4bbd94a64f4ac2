package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResponseResultHandler;

/**
 * Error handler for the profile request; it skips the superclass handling.
 */
class ProfileRequestHandler extends ResponseResultHandler {
    final ProfileRequestCallback parent;

    ProfileRequestHandler(ProfileRequestCallback parent, Object[] errorData) {
        this.parent = parent;
        super(errorData);
    }

    @Override
    protected void handleApiError(int code, DataBean errorBundle) {
        // A 403 disables the center button; other codes are ignored.
        if (code == 403) {
            parent.activity.centerButton.setEnabled(false);
        }
    }
}
