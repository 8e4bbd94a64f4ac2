/*
 * Uploads the registration picture at most once. If the shared RegisterUser already records an
 * upload, it registers directly; otherwise it uploads picPath under a key built from the phone
 * number and lets UploadPicCallback continue.
 */
package com.calvelin.doubledate.activity;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.RegisterUser;
import com.calvelin.doubledate.utils.IdGenerator;

class UploadPicRunnable implements Runnable {

    final RegisterVerifyCodeFragment fragment;

    UploadPicRunnable(RegisterVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            RegisterUser user = RegisterUser.getInstance();
            if (user.isPicUpload) {
                fragment.registerUser();
            } else {
                String objectKey = IdGenerator.generateHeadId(fragment.phoneNum);
                DemoApplication.activityTracker
                        .uploadFile(user.picPath, objectKey, new UploadPicCallback(this, objectKey));
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, and no callback is left to move registration
            // on.
            e.printStackTrace();
        }
    }
}
