/*
 * Signs storage requests by joining the request fields into one newline-separated string and
 * asking the server to sign it. The calling thread blocks until the callback fills the one-slot
 * array.
 */
package com.calvelin.doubledate.activity;

import com.aliyun.mbaas.oss.model.TokenGenerator;
import com.calvelin.doubledate.manager.ApiRequestManager;

class OssTokenGenerator extends TokenGenerator {
    final OssUploader uploader;

    OssTokenGenerator(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public String generateToken(String verb, String contentMd5,
                                String contentType, String date, String header,
                                String resource) {
        String signContent = verb + "\n" + contentMd5 + "\n" + contentType + "\n"
                + date + "\n" + header + resource;
        final String[] stringArr = new String[1];
        synchronized (stringArr) {
            ApiRequestManager.fetchUserSetting(signContent, new StringResultCallback(this, stringArr));
            try {
                // wait() releases the array's lock and returns only after a notify on the same
                // array; if the thread is interrupted first, the slot may still be empty and null
                // is returned.
                stringArr.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return stringArr[0];
        }
    }
}
