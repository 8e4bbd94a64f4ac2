/*
 * Runs a file download on a background thread through HttpFileManager and reports back to an
 * Owner's views. Every download callback is posted to a Handler on the main looper, so the
 * progress views are touched only on the UI thread. The Owner must have its progressLayout,
 * progressBar and localPath set before download is called.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;

import java.util.Map;

/**
 * Downloads a file to the owner's localPath, showing progress on the owner's progress bar; when
 * done the owner gets onDownloadComplete on the main thread.
 */
class DownloadController {

    /** The screen part that shows a download. */
    abstract static class Owner {
        View progressLayout;
        ProgressBar progressBar;
        String localPath;

        abstract void onDownloadComplete(String localPath);
    }

    final Owner owner;
    private final Context context;
    /**
     * Bound to the main looper explicitly, so the controller can be built on any thread and still
     * post UI work to the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    DownloadController(Context context, Owner owner) {
        this.context = context;
        this.owner = owner;
    }

    void download(final String remoteUrl, final Map<String, String> headers) {
        // The layout is shown on the calling thread before the worker starts, so download must be
        // called on the main thread.
        owner.progressLayout.setVisibility(View.VISIBLE);
        final HttpFileManager manager = new HttpFileManager(context, remoteUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // localPath is read on the worker thread when the download begins; changing it
                // afterwards does not redirect this download.
                manager.downloadFile(remoteUrl, owner.localPath, headers, new CloudOperationCallback() {
                    @Override
                    public void onSuccess(String result) {
                        handler.post(new ProgressResetTask(DownloadController.this));
                    }

                    @Override
                    public void onProgress(int progress) {
                        handler.post(new ProgressUpdateTask(DownloadController.this, progress));
                    }

                    @Override
                    public void onError(String msg) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // On error only the progress layout is hidden; the owner's
                                // onDownloadComplete is not called on this path.
                                owner.progressLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }
        }).start();
    }
}
