/*
 * Backs the photo picker grid, where position 0 is a take-photo header and each later position
 * shows one image file path. setItems rebuilds the list with a placeholder string at index 0, so
 * list indices match adapter positions and getItemCount includes the header. Clicking the header
 * opens the camera into a fixed file under the host's photoDir. Clicking a photo passes its path
 * to PhotoItemClickListener.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index 0 holds the header placeholder and indices 1..n hold image paths.
     */
    private List<String> items;
    private static final int typeHeader = 0;
    private static final int typeItem = 1;
    Activity activity;
    final SelectPhotoActivity host;

    public PhotoAdapter(SelectPhotoActivity host, Activity activity, ArrayList<String> items) {
        this.host = host;
        this.activity = activity;
        setItems(items);
    }

    /**
     * The same list object is reused after the first call. For input [a, b] the list becomes
     * [header, a, b] and getItemCount returns 3. The paths are copied in, so the adapter sees
     * later changes to the caller's list only after another call.
     */
    public void setItems(ArrayList<String> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.add("header");
        this.items.addAll(items);
    }

    final void takePhoto() {
        // Each capture goes to the same file name and overwrites the last one, and the URI is
        // stored on host.photoUri before the camera opens.
        File file = new File(host.photoDir + "/select_photo_temp.jpeg");
        host.photoUri = Uri.fromFile(file);
        NetworkUtils.openCamera(activity, 111, host.photoUri);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.itemView.setOnClickListener(new TakePhotoClickListener(this));
        } else {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            String path = items.get(position);
            // A recycled holder may still carry the listener for an earlier path, so it is cleared
            // first; an empty path leaves the row unclickable.
            photoViewHolder.itemView.setOnClickListener(null);
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.fromFile(new File(path));
                photoViewHolder.photoView.setImageURI(uri);
                photoViewHolder.itemView.setOnClickListener(new PhotoItemClickListener(this, path));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types exist: the header at position 0 and a photo item everywhere else.
        if (position == 0) {
            return typeHeader;
        } else {
            return typeItem;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case typeHeader:
                view = LayoutInflater.from(activity).inflate(R.layout.header_take_photo, parent, false);
                viewHolder = new HeaderViewHolder(this, view);
                break;
            default:
                view = LayoutInflater.from(activity).inflate(R.layout.item_photo, parent, false);
                viewHolder = new PhotoViewHolder(this, view);
        }
        return viewHolder;
    }
}
