/*
 * Starts a download through HttpFileManager, writing the file at fileUrl to the activity's
 * localFilePath with the given request parameters and handing the supplied callback to the
 * manager.
 */
package com.calvelin.doubledate.activity;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

class DownloadFileTask implements Runnable {

    final ShowVideoActivity activity;

    final HttpFileManager manager;

    final String fileUrl;

    final Map params;

    final CloudOperationCallback callback;

    /**
     * @param showVideoActivity ShowVideoActivity
     * @param httpFileManager   HttpFileManager
     * @param jpg               String
     * @param stringStringMap   Map
     * @param cloudOperation    CloudOperationCallback
     */
    DownloadFileTask(ShowVideoActivity showVideoActivity, HttpFileManager httpFileManager, String jpg,
                     Map stringStringMap, CloudOperationCallback cloudOperation) {
        activity = showVideoActivity;
        manager = httpFileManager;
        fileUrl = jpg;
        params = stringStringMap;
        callback = cloudOperation;
    }

    @Override
    public void run() {
        // localFilePath is read when run() executes, not when the task is built, so it must be set
        // before the task runs.
        manager.downloadFile(fileUrl, activity.localFilePath, params, callback);
    }
}
