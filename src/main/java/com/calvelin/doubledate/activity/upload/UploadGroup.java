/*
 * Combines several uploads into one Uploadable that succeeds once every member is complete and
 * fails as soon as any member fails. Members report to one shared UploadGroupListener, which
 * increments finishedCount under the group's lock. Completion is decided by comparing that count
 * with the member set's size. Changes to the member set, the count and the state are made while
 * holding the group's monitor, which the child listener also locks.
 */
package com.calvelin.doubledate.activity.upload;

import com.calvelin.doubledate.activity.UploadListener;

import java.util.HashSet;

/**
 * 上传任务组
 */
public class UploadGroup implements Uploadable {

    /**
     * A set, so a member is held once; addTask also skips members already present.
     */
    HashSet<Uploadable> tasks;
    private UploadListener childListener = new UploadGroupListener(this);
    UploadListener listener;
    /**
     * Counts members that were already complete when added, plus each success reported later.
     */
    int finishedCount;
    UploadState state;

    public UploadGroup() {
        state = UploadState.CREATE;
        tasks = new HashSet<>();
        finishedCount = 0;
    }

    public void addTask(Uploadable task) {
        synchronized (this) {
            if (task != null && !tasks.contains(task)) {
                tasks.add(task);
                // An already complete member is only counted; no listener is attached to it.
                if (task.getState() == UploadState.COMPLETE) {
                    finishedCount++;
                } else if (task.getState() == UploadState.FAIL) {
                    // One failed member fails the whole group at once.
                    state = UploadState.FAIL;
                    if (listener != null) {
                        listener.onFailure();
                    }
                } else if (state == UploadState.COMPLETE
                        || state == UploadState.CREATE) {
                    state = task.getState();
                    if (state == UploadState.UPLOADING) {
                        task.setListener(childListener);
                    }
                } else if (state == UploadState.UPLOADING) {
                    // While the group is uploading, any other new member that is neither complete
                    // nor failed is started right away with the child listener.
                    task.upload(childListener);
                }
            }
        }
    }

    public void removeTask(Uploadable task) {
        task.setListener(null);
        synchronized (this) {
            if (task != null && tasks.contains(task)) {
                tasks.remove(task);
                if (task.getState() == UploadState.COMPLETE) {
                    finishedCount--;
                } else {
                    // After an unfinished member is removed, the rest may all be done. With 3
                    // members, 2 of them complete, removing the pending one leaves 2 == 2, so the
                    // group completes and notifies.
                    if (finishedCount == tasks.size()) {
                        state = UploadState.COMPLETE;
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }
            }
        }
    }


    @Override
    public void upload(UploadListener listener) {
        synchronized (this) {
            // Only members that are new or failed are started again; members already uploading
            // keep their current listener, and complete members are already counted.
            for (Uploadable task : tasks) {
                UploadState state = task.getState();
                if (state == UploadState.CREATE || state == UploadState.FAIL) {
                    task.upload(childListener);
                }
            }
            state = UploadState.UPLOADING;
            // Covers an empty group or one whose members all finished earlier: no member callback
            // will arrive, so completion is reported here to the listener held in this.listener.
            if (finishedCount == tasks.size()) {
                state = UploadState.COMPLETE;
                if (this.listener != null) {
                    this.listener.onSuccess();
                }
            }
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
            if (this.listener != null) {
                // A listener attached after the group finished gets the final result replayed at
                // once.
                if (state == UploadState.COMPLETE) {
                    this.listener.onSuccess();
                } else if (state == UploadState.FAIL) {
                    this.listener.onFailure();
                }
            }
        }
    }
}
