/*
 * Compresses the chosen image into a new file under the host's photoDir, passing 640 and 640 as
 * the size arguments and naming the file with the current time in milliseconds. It then opens
 * PublishNewPhotoActivity with that path and the host's text, item id and item type, under request
 * code 112.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.utils.BitmapUtils;

import java.io.File;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final String path;

    PhotoItemClickListener(PhotoAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        File file = new File(adapter.host.photoDir + "/" + System.currentTimeMillis() + "select_photo_temp_out.jpeg");
        String outputPath = file.getAbsolutePath();
        BitmapUtils.compressImage(path, 640, 640, outputPath);
        // The publish screen opens only if the compressed file was written; otherwise the click
        // does nothing.
        if (file.exists()) {
            Intent intent = new Intent(adapter.activity, PublishNewPhotoActivity.class);
            intent.putExtra("select_photo_path", outputPath);
            intent.putExtra("new_photo_text", adapter.host.newPhotoText);
            intent.putExtra("item_id", adapter.host.itemId);
            intent.putExtra("item_type", adapter.host.itemType);
            adapter.activity.startActivityForResult(intent, 112);
        }
    }
}
