/*
 * Cleans up after a failed download. It deletes the activity's local file when that file exists as
 * a regular file, shows a short toast of the failure text followed by the file name, then finishes
 * the activity.
 */
package com.calvelin.doubledate.activity;

import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ToastUtils;

class DownloadFailureTask implements Runnable {
    final FileDownloadCallback holder;

    /**
     * @param callback FileDownloadCallback
     * @param key      String
     */
    DownloadFailureTask(FileDownloadCallback callback, String key) {
        this.holder = callback;
        fileName = key;
    }

    final String fileName;

    @Override
    public void run() {
        // The null, exists and isFile checks keep a missing path or a directory from being
        // deleted.
        if ((holder.parent.activity.localFile != null)
                && holder.parent.activity.localFile.exists()
                && holder.parent.activity.localFile.isFile()) {
            holder.parent.activity.localFile.delete();
        }
        String format = holder.parent.activity.getResources().
                getString(R.string.Failed_to_download_file);
        ToastUtils.showToast(holder.parent.activity, format + fileName, Toast.LENGTH_SHORT, 1);
        holder.parent.activity.finish();
    }
}
