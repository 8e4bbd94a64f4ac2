// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: an object of the local store.
// Upload copies the given local file to <bucket folder>/<object key>, download copies it back to the
// path asked for. The copy runs on a background thread; progress, success and failure are posted to
// the main thread.
package com.aliyun.mbaas.oss.storage;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.mbaas.oss.callback.GetFileCallback;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.util.OSSLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class OSSFile {

    private static final int BUFFER_SIZE = 64 * 1024;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "oss-transfer");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final OSSBucket bucket;
    private final String objectKey;
    private String uploadFilePath;
    private String contentType;

    public OSSFile(OSSBucket bucket, String objectKey) {
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void setUploadFilePath(String filePath, String contentType) {
        this.uploadFilePath = filePath;
        // The content type is kept but never used, unlike the SDK, which sends it with the upload.
        this.contentType = contentType;
    }

    public TaskHandler uploadInBackground(final SaveCallback callback) {
        final String source = uploadFilePath;
        return new TaskHandler(EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (source == null) {
                        throw new OSSException("no upload file path set for " + objectKey);
                    }
                    copy(new File(source), objectFile(), new Progress() {
                        @Override
                        public void onProgress(final int done, final int total) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(objectKey, done, total);
                                }
                            });
                        }
                    });
                    OSSLog.logD("uploaded " + source + " -> " + bucket.folder().getName() + "/" + objectKey);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(objectKey);
                        }
                    });
                } catch (final OSSException e) {
                    OSSLog.logD("upload failed: " + e.getMessage());
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(objectKey, e);
                        }
                    });
                }
            }
        }));
    }

    public TaskHandler downloadToInBackground(final String localPath, final GetFileCallback callback) {
        return new TaskHandler(EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    copy(objectFile(), new File(localPath), new Progress() {
                        @Override
                        public void onProgress(final int done, final int total) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(objectKey, done, total);
                                }
                            });
                        }
                    });
                    OSSLog.logD("downloaded " + bucket.folder().getName() + "/" + objectKey + " -> " + localPath);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(objectKey, localPath);
                        }
                    });
                } catch (final OSSException e) {
                    OSSLog.logD("download failed: " + e.getMessage());
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(objectKey, e);
                        }
                    });
                }
            }
        }));
    }

    /**
     * The object's file inside the bucket folder; a key that would leave the folder is refused.
     */
    private File objectFile() throws OSSException {
        if (objectKey == null || objectKey.length() == 0) {
            throw new OSSException("empty object key");
        }
        File folder = bucket.folder();
        File file = new File(folder, objectKey);
        try {
            String folderPath = folder.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(folderPath)) {
                throw new OSSException("object key outside the bucket: " + objectKey);
            }
        } catch (IOException e) {
            throw new OSSException("bad object key: " + objectKey, e);
        }
        return file;
    }

    private interface Progress {
        void onProgress(int done, int total);
    }

    private static void copy(File from, File to, Progress progress) throws OSSException {
        if (!from.isFile()) {
            throw new OSSException("no such file: " + from.getPath());
        }
        File parent = to.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new OSSException("cannot create folder " + parent.getPath());
        }
        File part = new File(to.getPath() + ".part");
        int total = (int) Math.min(Integer.MAX_VALUE, from.length());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(part);
            byte[] buffer = new byte[BUFFER_SIZE];
            int done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                progress.onProgress(done, total);
            }
            out.close();
            out = null;
            if (to.exists() && !to.delete()) {
                throw new OSSException("cannot replace " + to.getPath());
            }
            if (!part.renameTo(to)) {
                throw new OSSException("cannot write " + to.getPath());
            }
        } catch (IOException e) {
            throw new OSSException(e.getMessage(), e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (part.exists()) {
                part.delete();
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
