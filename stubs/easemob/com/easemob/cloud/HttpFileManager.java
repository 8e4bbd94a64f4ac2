// Stand-in replacement of the Easemob SDK class com.easemob.cloud.HttpFileManager for this build.
package com.easemob.cloud;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Downloads a file: an http(s) URL over HTTP with the given headers, else a file of the chat
 * storage ("file://" URL, absolute path, or a path relative to the storage URL).
 */
public class HttpFileManager {

    private final String serverUrl;

    public HttpFileManager(Context context, String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers,
                             CloudOperationCallback callback) {
        if (remoteUrl == null || remoteUrl.length() == 0 || localPath == null) {
            callback.onError("no file to download");
            return;
        }
        File target = new File(localPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try {
            InputStream in;
            long size;
            if (remoteUrl.startsWith("http://") || remoteUrl.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(remoteUrl).openConnection();
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    callback.onError("HTTP " + connection.getResponseCode());
                    return;
                }
                size = connection.getContentLength();
                in = connection.getInputStream();
            } else {
                File source = storageFile(remoteUrl);
                if (!source.isFile()) {
                    callback.onError("file not found: " + remoteUrl);
                    return;
                }
                size = source.length();
                in = new FileInputStream(source);
            }
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = size > 0 ? (int) (done * 100 / size) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        callback.onProgress(progress);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            callback.onSuccess(target.getAbsolutePath());
        } catch (IOException e) {
            target.delete();
            callback.onError(e.toString());
        }
    }

    private File storageFile(String url) {
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        if (new File(path).isAbsolute() || serverUrl == null) {
            return new File(path);
        }
        String base = serverUrl.startsWith("file://") ? serverUrl.substring("file://".length()) : serverUrl;
        return new File(base, path);
    }
}
