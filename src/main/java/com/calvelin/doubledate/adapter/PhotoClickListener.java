/*
 * Opens the full-screen photo viewer for the tapped photo. The holder's path gets IdGenerator's
 * head prefix, is parsed into a Uri and becomes the intent data. The viewer is launched from the
 * activity reached through the holder's adapter.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvelin.doubledate.activity.PhotoBigViewActivity;
import com.calvelin.doubledate.utils.IdGenerator;

class PhotoClickListener implements View.OnClickListener {
    final PhotoRowViewHolder holder;
    final PhotoRowAdapter adapter;

    PhotoClickListener(PhotoRowViewHolder holder, PhotoRowAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final Uri imgUri = Uri.parse(IdGenerator.addHeadPrefix(holder.path));

        Intent intent = new Intent(holder.adapter.activity, PhotoBigViewActivity.class);
        intent.setData(imgUri);
        holder.adapter.activity.startActivity(intent);
    }
}
