// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: a bucket of the local store.
// Its objects live in the folder <oss.dir>/<bucket name>; the system property oss.dir defaults to
// <java.io.tmpdir>/oss.
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.model.AccessControlList;

import java.io.File;

public class OSSBucket {

    /** System property naming the folder that holds the buckets. */
    public static final String DIR_PROPERTY = "oss.dir";

    private final String bucketName;
    private String hostId;
    private AccessControlList acl;

    public OSSBucket(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setBucketHostId(String hostId) {
        // Only stored; files go to the local folder, unlike the SDK, which sends requests to this
        // OSS host.
        this.hostId = hostId;
    }

    public void setBucketACL(AccessControlList acl) {
        this.acl = acl;
    }

    File folder() {
        String root = System.getProperty(DIR_PROPERTY);
        if (root == null || root.length() == 0) {
            root = new File(System.getProperty("java.io.tmpdir"), "oss").getPath();
        }
        return new File(root, bucketName);
    }
}
