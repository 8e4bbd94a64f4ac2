/*
 * Uploads one local file to a remote path through the application's activity tracker and tracks
 * its own state. The tracker reports to a private UploadTaskListener, which sets the state and
 * forwards the result to whatever listener this task holds at that moment. setListener replays a
 * result that has already arrived.
 */
package com.calvelin.doubledate.activity.upload;

import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.activity.UploadListener;

public class UploadTask implements Uploadable{

    public String localPath;
    public String remotePath;
    UploadState state;
    private UploadListener internalListener = new UploadTaskListener(this);
    UploadListener listener;

    public UploadTask(){
        state = UploadState.CREATE;
    }

    @Override
    public void upload(UploadListener listener) {
        // The check runs before the lock and before any state change, so a task missing either
        // path keeps its previous state and throws a NullPointerException.
        if(TextUtils.isEmpty(localPath) || TextUtils.isEmpty(remotePath)){
            throw new NullPointerException("local path and remote path cannot be null");
        }

        synchronized (this) {
            // Replaces any listener given earlier through setListener.
            this.listener = listener;
            state = UploadState.UPLOADING;
            DemoApplication.activityTracker
                    .uploadFile(localPath, remotePath, internalListener);
        }
    }

    @Override
    public UploadState getState() {
        return state;
    }

    @Override
    public void setListener(UploadListener listener) {
        synchronized (this) {
            this.listener = listener;
            if(this.listener != null){
                // Replaying a finished result lets a group attach after the upload ended and still
                // count it.
                if(state == UploadState.COMPLETE){
                    this.listener.onSuccess();
                }else if(state == UploadState.FAIL){
                    this.listener.onFailure();
                }
            }
        }
    }
}
