package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.DataBean;
import com.calvelin.doubledate.manager.ResponseResultHandler;

/**
 * Error handler for the profile request; it skips the superclass handling.
 */
class ProfileRequestHandler extends ResponseResultHandler {
    // Static because the super constructor already dispatches the error, before any instance
    // field could be set; bind stores the owner first.
    static ProfileRequestCallback parent;

    ProfileRequestHandler(ProfileRequestCallback parent, Object[] errorData) {
        super(bind(parent, errorData));
    }

    private static Object[] bind(ProfileRequestCallback owner, Object[] errorData) {
        ProfileRequestHandler.parent = owner;
        return errorData;
    }

    @Override
    protected void handleApiError(int code, DataBean errorBundle) {
        // A 403 disables the center button; other codes are ignored.
        if (code == 403) {
            parent.activity.centerButton.setEnabled(false);
        }
    }
}
