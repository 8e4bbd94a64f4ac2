// Stand-in replacement of the Easemob SDK class com.easemob.cloud.CloudOperationCallback for this build.
package com.easemob.cloud;

public interface CloudOperationCallback {
    void onSuccess(String result);

    void onError(String msg);

    void onProgress(int progress);
}
