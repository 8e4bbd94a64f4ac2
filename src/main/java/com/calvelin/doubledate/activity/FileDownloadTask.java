/*
 * Runnable for the normal-file screen that downloads a chat file message body. Progress and the
 * outcome reach the screen through a FileDownloadCallback that holds this task.
 */
package com.calvelin.doubledate.activity;

import com.easemob.chat.EMChatConfig;
import com.easemob.chat.FileMessageBody;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

class FileDownloadTask implements Runnable {
    final ShowNormalFileActivity activity;
    final FileMessageBody body;
    final Map params;

    FileDownloadTask(ShowNormalFileActivity activity, FileMessageBody body, Map params) {
        this.activity = activity;
        this.body = body;
        this.params = params;
    }

    @Override
    public void run() {
        // A new manager is built on each run and pointed at the chat SDK's configured storage URL.
        HttpFileManager downloader = new HttpFileManager(activity,
                EMChatConfig.getInstance().getStorageUrl());
        downloader.downloadFile(body.getRemoteUrl(), body.getLocalUrl(), params, new FileDownloadCallback(this));
    }
}
