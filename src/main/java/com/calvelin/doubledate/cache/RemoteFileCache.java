/*
 * Cache of RemoteFile objects kept in memory and in the "remote_file" JSON disk store; its remote
 * tier stays the default that always fails.
 */
package com.calvelin.doubledate.cache;

import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.cache.impl.DiskStore;

public class RemoteFileCache extends CacheStore<RemoteFile> {
    public RemoteFileCache() {
        super();
        setDiskStore(new DiskStore<RemoteFile>(RemoteFile.class, "remote_file"));
    }
}
