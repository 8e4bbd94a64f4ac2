/*
 * Shares one download among any number of FileCallback listeners, but forwards events to only one
 * of them at a time: the delegate. It keeps the last progress report, so a callback that attaches
 * mid-download is told at once how far the download has got. On success or failure it first
 * removes its own entry from the owning RemoteFileCache's download map, so a later request starts
 * a new download, and then forwards the result. Where both locks are taken, the map lock comes
 * first and this object's lock second, the same order RemoteFileCache uses when it binds
 * callbacks.
 */
package com.calvelin.doubledate.media;

import com.aliyun.mbaas.oss.callback.GetFileCallback;
import com.aliyun.mbaas.oss.model.OSSException;
import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.cache.CacheManager;

class DownloadTaskCallback extends GetFileCallback {

    /**
     * The owner, whose downloads map holds this task under mediaId; that map's monitor also guards
     * the removal done on completion.
     */
    final RemoteFileCache cache;
    /**
     * Null until the first onProgress, so setDelegate has nothing to replay before then.
     */
    private ProgressState progress;

    private String mediaId;
    private GetFileCallback delegate;

    DownloadTaskCallback(RemoteFileCache cache, String mediaId) {
        this.cache = cache;
        this.mediaId = mediaId;
    }

    /**
     * Replaces any current delegate rather than adding to it, then replays the last recorded
     * progress to the new one; a null callback just clears the slot.
     */
    final synchronized void setDelegate(GetFileCallback callback) {
        delegate = callback;
        if (delegate != null && progress != null) {
            delegate.onProgress(progress.mediaId, progress.current, progress.total);
        }
    }

    /**
     * Detaches the given callback only while it is still the delegate, so a callback that has moved
     * on leaves a newer one in place.
     */
    final synchronized void removeDelegate(GetFileCallback callback) {
        if (delegate == callback) {
            delegate = null;
        }
    }

    @Override
    public void onSuccess(String fileId, String localPath) {
        // The map lock is held while removing, so download() either finds this task and binds
        // before the result is delivered, or misses it and starts a new task.
        synchronized (cache.downloads) {
            cache.downloads.remove(mediaId);
            // 修改已下载标记
            RemoteFile remoteFile = (RemoteFile) CacheManager.getInstance().getRemoteFileCache().get(mediaId);
            // If no record is cached for this id, the downloaded flag is simply not stored.
            if (remoteFile != null) {
                remoteFile.downloaded = true;
                // The record is put back after the change so the cache holds it with the flag set.
                CacheManager.getInstance().getRemoteFileCache().put(mediaId, remoteFile);
            }
            // Taken inside the map lock so the delegate cannot be swapped while the result is
            // delivered.
            synchronized (this) {
                if (delegate != null) {
                    delegate.onSuccess(fileId, localPath);
                }
            }
        }
    }

    @Override
    public synchronized void onProgress(String mediaId, int i, int i1) {
        if (progress == null) {
            // Created once on the first report and then overwritten by each later one.
            progress = new ProgressState(this);
        }

        progress.mediaId = mediaId;
        progress.current = i;
        progress.total = i1;

        if (delegate != null) {
            delegate.onProgress(mediaId, i, i1);
        }
    }

    @Override
    public void onFailure(String s, OSSException e) {
        synchronized (cache.downloads) {
            // Same removal as on success, but the cached record is not marked downloaded.
            cache.downloads.remove(mediaId);
            synchronized (this) {
                if (delegate != null) {
                    delegate.onFailure(s, e);
                }
            }
        }
    }

}
