/*
 * Wraps a static storage bucket for uploads and downloads. The constructor installs a global token
 * generator that signs requests through the server, sets public-read as the default ACL, turns on
 * library logging and selects the debug or release bucket. Every upload goes through
 * uploadFileWithMode, which resolves a MIME type from the path and hands the listener, the
 * deleteAfterUpload flag and the local path to OssUploadCallback.
 */
package com.calvelin.doubledate.activity;

import android.util.Log;
import android.webkit.MimeTypeMap;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.callback.GetFileCallback;
import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.aliyun.mbaas.oss.storage.OSSFile;
import com.aliyun.mbaas.oss.storage.TaskHandler;
import com.aliyun.mbaas.oss.util.OSSLog;
import com.calvelin.doubledate.Constants;

public class OssUploader {
    /**
     * Shared by all instances and null until the first constructor runs; each new instance
     * overwrites it, so later OSSFile objects target the bucket set most recently.
     */
    public static     OSSBucket bucket;



    public OssUploader() {
        OSSClient.setGlobalDefaultTokenGenerator(new OssTokenGenerator(this));
        OSSClient.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);
        OSSLog.enableLog(true);

        if (Constants.DEBUG_ENABLED) {
            // 初始化一个OSSBucket
            bucket = new OSSBucket("doubletest");
            // 设置bucket所在地域
            bucket.setBucketHostId("oss-cn-beijing.aliyuncs.com");
            // 设置bucket的ACL属性
            bucket.setBucketACL(AccessControlList.PRIVATE);
            bucket.setBucketACL(AccessControlList.PRIVATE);
        } else {
            // 初始化一个OSSBucket
            bucket = new OSSBucket("doubledate");
            // 设置bucket所在地域
            bucket.setBucketHostId("oss-cn-beijing.aliyuncs.com");
            // 设置bucket的ACL属性
            bucket.setBucketACL(AccessControlList.PRIVATE);
        }
    }



    /**
     * 根据文件路径获取MIME类型
     */
    public static String getMimeType(String path) {
        // 文件路径中获取拓展名
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        //获取拓展名对应的类型
        if (extension != null) {
            // The variable is reused to hold the MIME type; the lookup returns null for an unknown
            // extension, and that null is passed on to setUploadFilePath.
            extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return extension;
        }
        return null;
    }

    /**
     * 普通方式下载
     */
    public TaskHandler downloadFile(final String rawPath, final String objectKey, final GetFileCallback callback) {
        OSSFile ossFile = new OSSFile(bucket, objectKey);
        // DeleteOnFailureFileCallback receives the caller's callback and the local path; the
        // library's TaskHandler is returned so the caller can manage the running download.
        TaskHandler handler = ossFile.downloadToInBackground(rawPath, new DeleteOnFailureFileCallback(this, callback, rawPath));
        return handler;
    }

    /**
     * 上传文件
     */
    public void uploadFile(final String rawPath, final String objectKey, UploadListener callback) {
        // Passes deleteAfterUpload as true; upload passes false, and that flag is the only
        // difference between the two.
        uploadFileWithMode(rawPath, objectKey, true, callback);
    }

    /**
     * 上传文件, keeping the local file (callers may upload or show it again).
     */
    public void upload(final String rawPath, final String objectKey, UploadListener callback) {
        uploadFileWithMode(rawPath, objectKey, false, callback);
    }


    /**
     * 上传文件
     */
    public void uploadFileWithMode(final String rawPath, final String objectKey, final boolean deleteAfterUpload, final UploadListener callback) {
        // Any exception during setup is printed and swallowed, and the caller's listener gets no
        // call in that case.
        try {

            OSSFile ossFile = new OSSFile(bucket, objectKey);
            String mimeType = getMimeType(rawPath);

            // 设置要上传的本地文件
            ossFile.setUploadFilePath(rawPath, mimeType);

            ossFile.uploadInBackground(new OssUploadCallback(this, callback, deleteAfterUpload, rawPath));
            Log.i("TAG", "Upload Success!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传文件，不需要回调
     */
    public void uploadFileWithoutCallback(final String rawPath, final String objectKey) {
        // Uses a null listener with deleteAfterUpload set to true, the same as uploadFile.
        uploadFileWithMode(rawPath, objectKey, true,null);
    }
}
