/*
 * Process-wide registry of running downloads, keyed by media id, which merges repeated requests.
 * The first download() for an id creates a DownloadTaskCallback and starts the transfer; later
 * calls only bind their FileCallback to that task. The task removes itself from the map when the
 * transfer ends, after which isDownloading returns false and a new download() starts over. All
 * access to the map synchronizes on the map itself, and DownloadTaskCallback locks it too.
 */
package com.calvelin.doubledate.media;

import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.RawResourceCopier;

import java.util.HashMap;

public class RemoteFileCache {

    private static RemoteFileCache instance;

    /**
     * Package-visible so DownloadTaskCallback can remove finished entries; guarded by its own
     * monitor.
     */
    HashMap<String, DownloadTaskCallback> downloads = new HashMap<String, DownloadTaskCallback>();

    private RemoteFileCache() {
    }

    public static RemoteFileCache getInstance() {
        if (instance == null) {
            synchronized (RemoteFileCache.class) {
                if (instance == null) {
                    instance = new RemoteFileCache();
                }
            }
        }

        return instance;
    }

    /**
     * Throws NullPointerException if the record or its inner remote file is missing. The callback
     * is bound before downloadFile is called, so it is attached before the transfer can report
     * anything.
     */
    public void download(RemoteFile remoteFile, FileCallback callback) {
        if (remoteFile == null || remoteFile.remoteFile == null) {
            throw new NullPointerException();
        }

        synchronized (downloads) {
            DownloadTaskCallback task = downloads.get(remoteFile.remoteFile.id);
            if (task == null) {
                task = new DownloadTaskCallback(this, remoteFile.remoteFile.id);
                downloads.put(remoteFile.remoteFile.id, task);

                // A stored local path is reused; otherwise one is built and saved with the record
                // so later reads find the file.
                if (TextUtils.isEmpty(remoteFile.localPath)) {
                    remoteFile.localPath = buildLocalPath(remoteFile);
                    CacheManager.getInstance().getRemoteFileCache().put(remoteFile.remoteFile.id, remoteFile);
                }

                callback.bindTask(task);
                DemoApplication.activityTracker.downloadFile(remoteFile.localPath, remoteFile.remoteFile.mediaPath, task);

            } else {
                // The download is already running, so the caller joins it and gets the last
                // progress through setDelegate; any earlier callback stops receiving events, since
                // the task has one delegate.
                callback.bindTask(task);
            }
        }
    }

    /**
     * Binds the callback to a running download for this record and does nothing when none is
     * running; it never starts a transfer.
     */
    public void attachIfDownloading(FileCallback callback, RemoteFile remoteFile) {
        if (callback == null || remoteFile == null) {
            return;
        }

        synchronized (downloads) {
            DownloadTaskCallback task = downloads.get(remoteFile.remoteFile.id);
            if (task != null) {
                callback.bindTask(task);
            }
        }
    }

    /**
     * Unbinds the callback from whatever task it is bound to; the download itself keeps running.
     */
    public void detachCallback(FileCallback callback) {
        callback.bindTask(null);
    }

    public boolean isDownloading(RemoteFile remoteFile) {
        synchronized (downloads) {
            // downloads are keyed by the media id
            return remoteFile != null && remoteFile.remoteFile != null
                    && downloads.containsKey(remoteFile.remoteFile.id);
        }
    }

    /**
     * Joins the directory from RawResourceCopier with the last segment of mediaPath, adding a
     * slash if the directory lacks one. For example, "/data/x" and "a/b/c.amr" give
     * "/data/x/c.amr". The time-based name is used when split returns an empty array, as it does
     * for a mediaPath of "/".
     */
    private String buildLocalPath(RemoteFile remoteFile) {
        String dir = RawResourceCopier.getDirectory(DemoApplication.getInstance());
        if (dir.charAt(dir.length() - 1) != '/') {
            dir = dir + "/";
        }
        String[] paths = remoteFile.remoteFile.mediaPath.split("/");
        String fileName = paths != null && paths.length > 0 ? paths[paths.length - 1] : (System.currentTimeMillis() + "");

        return dir + fileName;
    }
}
