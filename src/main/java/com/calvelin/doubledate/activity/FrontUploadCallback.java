/*
 * UploadListener for the front photo of a school check in SchoolVerifyActivity: on success it
 * records the uploaded key and submits the pair once backUrl is also set.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.logic.GroupRoomLoader;

/**
 * The front side of the student card is uploaded; with the back side also there both are
 * submitted, front first.
 */
class FrontUploadCallback implements UploadListener {

    final SchoolVerifyActivity activity;
    final String key;

    FrontUploadCallback(SchoolVerifyActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        activity.frontUrl = key;
        // If the back photo is not in yet, nothing is submitted here.
        if (activity.backUrl != null) {
            // Both keys go into one string, front first, joined by a comma: keys "f" and "b" give
            // "f,b".
            GroupRoomLoader.submitSchoolVerify(DemoApplication.getCurrentUserId(),
                    activity.frontUrl + "," + activity.backUrl, new SubmitUrlCallback(activity));
        }
    }

    @Override
    public void onFailure() {
        // The progress is dismissed before the failure is reported.
        activity.dismissProgress();
        activity.onUploadFailed();
    }

    @Override
    public void onProgress() {
    }
}
