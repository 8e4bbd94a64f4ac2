// Stand-in replacement of the Easemob SDK class com.easemob.EMCallBack for this build.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
