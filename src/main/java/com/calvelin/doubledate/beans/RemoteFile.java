/*
 * Pairs a remote MediaFile with its local path and a downloaded flag.
 */
package com.calvelin.doubledate.beans;

import com.calvelin.doubledate.cache.CacheManager;

import java.io.File;

public class RemoteFile {
    public MediaFile remoteFile;
    public String localPath;
    public boolean downloaded = false;

    /**
     * Returns the cached RemoteFile for media.id when one exists; otherwise a new, uncached
     * wrapper with no local path. Null media gives null.
     */
    public static RemoteFile getRemoteFileByMedia(MediaFile media) {
        if (media == null) {
            return null;
        }
        RemoteFile remoteFile = (RemoteFile) CacheManager.getInstance().getRemoteFileCache().get(media.id);
        if (remoteFile == null) {
            remoteFile = new RemoteFile();
            remoteFile.remoteFile = media;
        }
        return remoteFile;
    }

    public boolean checkDownloaded() {
        // True only if marked downloaded and the file at localPath still exists; the short-circuit
        // leaves localPath unused when downloaded is false.
        return downloaded && new File(localPath).exists();
    }

}
