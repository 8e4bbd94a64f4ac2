/*
 * Uploads a local file with OssUploader and reports through a BaseHandler. The upload key is the
 * caller's key with the file's extension added, and on success the handler gets only that
 * extension, so the caller builds the full key itself.
 */
package com.calvelin.doubledate.network;

import com.calvelin.doubledate.activity.OssUploader;
import com.calvelin.doubledate.activity.UploadListener;

/**
 * File uploads of the older photo posting screen: the file goes to OSS under the key plus the
 * file's extension, and the handler gets that extension.
 */
public class FileUploadClient {

    /**
     * Supplied by the caller and used for every upload.
     */
    private final OssUploader uploader;

    public FileUploadClient(OssUploader uploader) {
        this.uploader = uploader;
    }

    public void uploadFile(String path, String key, final BaseRequest.BaseHandler<String> handler) {
        // The extension counts only if its dot comes after the last slash: "/x/p.jpg" gives
        // ".jpg", while "/a.b/photo" (dot 3, slash 4) gives "".
        int dot = path.lastIndexOf('.');
        final String extension = dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        // The stored key is key + extension, so for key "k" and ".jpg" it is "k.jpg".
        uploader.uploadFile(path, key + extension, new UploadListener() {
            @Override
            public void onSuccess() {
                // Only the extension is passed back, not the stored key.
                handler.onSuccess(extension);
            }

            @Override
            public void onFailure() {
                // Failures go to onError directly, not through BaseHandler.onFailure.
                handler.onError("上传失败");
            }

            // Progress is ignored.
            @Override
            public void onProgress() {
            }
        });
    }
}
