/*
 * Lifecycle of an upload: created, in progress, finished, or failed.
 */
package com.calvelin.doubledate.activity.upload;

/**
 * 创建/上传中/上传完成/失败
 */
public enum  UploadState {
    CREATE,
    UPLOADING,
    COMPLETE,
    FAIL
}
