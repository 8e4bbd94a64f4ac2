/*
 * Handles the viewer-count reply for DoubleSpaceActivity by writing result.count into
 * browseCountText; a failure leaves the text as it was.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.manager.ResultCallback;

/**
 * Shows how many users viewed the double.
 */
class BrowseCountCallback implements ResultCallback<BrowseUsers> {

    final DoubleSpaceActivity activity;

    BrowseCountCallback(DoubleSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BrowseUsers result) {
        if (result == null || activity.isFinishing()) {
            return;
        }
        // Converted with String.valueOf because setText with an int would be read as a resource
        // id.
        activity.browseCountText.setText(String.valueOf(result.count));
    }

    @Override
    public void onFailure(Object... error) {
    }
}
