/*
 * Common contract for single uploads and upload groups: start with a listener, read the state, and
 * attach a listener.
 */
package com.calvelin.doubledate.activity.upload;

import com.calvelin.doubledate.activity.UploadListener;

/**
 * 上传接口
 */
public interface Uploadable {
    void upload(UploadListener listener);
    UploadState getState();
    void setListener(UploadListener listener);
}
