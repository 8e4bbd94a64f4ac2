// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: the upload callback.
// OSSFile.uploadInBackground calls it on the main thread.
package com.aliyun.mbaas.oss.callback;

import com.aliyun.mbaas.oss.model.OSSException;

public abstract class SaveCallback {

    public abstract void onSuccess(String objectKey);

    public abstract void onProgress(String objectKey, int byteCount, int totalSize);

    public abstract void onFailure(String objectKey, OSSException ossException);
}
