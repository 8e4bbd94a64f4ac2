/*
 * UploadListener for the graduate photo in SchoolVerifyActivity: on success it stores the uploaded
 * key and submits it alone; on failure it closes the progress and reports the failure.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.logic.GroupRoomLoader;

/**
 * The graduate photo is uploaded and then submitted on its own.
 */
class GraduateUploadCallback implements UploadListener {

    final SchoolVerifyActivity activity;
    final String key;

    GraduateUploadCallback(SchoolVerifyActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess() {
        activity.graduateUrl = key;
        // No other upload is awaited, and the single key is the whole submitted string.
        GroupRoomLoader.submitSchoolVerify(DemoApplication.getCurrentUserId(), activity.graduateUrl,
                new SubmitUrlCallback(activity));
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
