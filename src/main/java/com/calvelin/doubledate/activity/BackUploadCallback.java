/*
 * Upload listener for the back side of the card in SchoolVerifyActivity. On success it stores the
 * key as backUrl. Once frontUrl is also set, it submits both as one comma-joined string with
 * SubmitUrlCallback. On failure it hides the progress and reports the failed upload.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.logic.GroupRoomLoader;

/**
 * The back side of the student card is uploaded; with the front side also there both are
 * submitted, front first.
 */
class BackUploadCallback implements UploadListener {

    final SchoolVerifyActivity activity;
    final String key;

    BackUploadCallback(SchoolVerifyActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        activity.backUrl = key;
        // If frontUrl is still null, nothing is submitted here. For example, front "a" and back
        // "b" are sent as "a,b", front always first.
        if (activity.frontUrl != null) {
            GroupRoomLoader.submitSchoolVerify(DemoApplication.getCurrentUserId(),
                    activity.frontUrl + "," + activity.backUrl, new SubmitUrlCallback(activity));
        }
    }

    @Override
    public void onFailure() {
        activity.dismissProgress();
        activity.onUploadFailed();
    }

    @Override
    public void onProgress() {
    }
}
