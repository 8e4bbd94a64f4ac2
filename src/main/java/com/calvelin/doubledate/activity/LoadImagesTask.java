/*
 * Queries the media store for images on external storage, newest modified first, and appends each
 * file path to the activity's photos list. The finally block closes the cursor and posts
 * LoadImagesDoneTask through MainHandler, so the dialog closes and the adapter refreshes even when
 * the query throws, returns no cursor or finds nothing.
 */
package com.calvelin.doubledate.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.calvelin.doubledate.utils.MainHandler;

class LoadImagesTask implements Runnable {
    final SelectPhotoActivity activity;

    LoadImagesTask(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = activity.getContentResolver();
        Cursor mCursor = null;
        try {
            // The selection keeps only rows whose MIME type starts with image/, and DATE_MODIFIED
            // desc puts the most recently changed files first.
            mCursor = resolver.query(imageUri, null,
                    MediaStore.Images.Media.MIME_TYPE + " like 'image/%'",
                    null, MediaStore.Images.Media.DATE_MODIFIED + " desc");

            if (mCursor == null) {
                // Returning here still runs the finally block, so the done task is posted with an
                // empty list.
                return;
            }

            while (mCursor.moveToNext()) {
                //获取图片的路径
                String path = mCursor.getString(mCursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                // Paths go straight into the activity's list from the thread running this task;
                // LoadImagesDoneTask reads the same list after the loop ends.
                activity.photos.add(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            MainHandler.getHandler().post(new LoadImagesDoneTask(this));
        }
    }
}
