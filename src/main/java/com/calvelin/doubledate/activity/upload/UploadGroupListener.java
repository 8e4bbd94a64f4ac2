/*
 * Receives results from every member of one UploadGroup and updates the group's count and state
 * under the group's lock. It forwards success to the group's listener only when the count reaches
 * the member total, and forwards each failure immediately.
 */
package com.calvelin.doubledate.activity.upload;

import com.calvelin.doubledate.activity.UploadListener;

class UploadGroupListener implements UploadListener {

    final UploadGroup group;

    UploadGroupListener(UploadGroup group) {
        this.group = group;
    }

    @Override
    public void onSuccess() {
        synchronized (group) {
            group.finishedCount++;
            // With 3 members, the third success makes 3 == 3, which marks the group complete.
            if (group.finishedCount == group.tasks.size()) {
                group.state = UploadState.COMPLETE;
                if (group.listener != null) {
                    group.listener.onSuccess();
                }
            }
        }
    }

    @Override
    public void onFailure() {
        synchronized (group) {
            group.state = UploadState.FAIL;
            if (group.listener != null) {
                group.listener.onFailure();
            }
        }
    }

    @Override
    public void onProgress() {

    }
}
