// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: the download callback.
// OSSFile.downloadToInBackground calls it on the main thread.
package com.aliyun.mbaas.oss.callback;

import com.aliyun.mbaas.oss.model.OSSException;

public abstract class GetFileCallback {

    /**
     * @param objectKey the object downloaded
     * @param filePath  the local file it was written to
     */
    public abstract void onSuccess(String objectKey, String filePath);

    public abstract void onProgress(String objectKey, int byteCount, int totalSize);

    public abstract void onFailure(String objectKey, OSSException ossException);
}
