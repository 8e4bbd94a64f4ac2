/*
 * RecyclerView adapter that shows one photo per user id. Each bound row looks up its id in the
 * shared user cache, loads that user's picture at the small size and opens the user's profile on
 * click. replaceItems copies the ids into the adapter's own list and sends no change notification.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class BrowseUserAdapter extends RecyclerView.Adapter<BrowseUserPhotoViewHolder> {

    Activity activity;
    private List<String> items;

    public BrowseUserAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        replaceItems(items);
    }

    /**
     * Copies the ids into the adapter's own list, reusing that list after the first call. The
     * caller must notify the adapter itself.
     */
    public void replaceItems(List<String> items) {
        if (this.items == null) {
            this.items = new ArrayList<String>();
        } else {
            this.items.clear();
        }

        this.items.addAll(items);
    }

    @Override
    public BrowseUserPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BrowseUserPhotoViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public BrowseUserPhotoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item layout's root layout params are not taken from the
        // RecyclerView.
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_browse_user, null, false);
        BrowseUserPhotoViewHolder holder = new BrowseUserPhotoViewHolder(this, convertView);
        return holder;
    }

    public void bindItemViewHolder(BrowseUserPhotoViewHolder holder, int position) {
        String item = items.get(position);

        User user = (User) CacheManager.getInstance().getUserCache().get(item);

        // A user missing from the cache clears the recycled row's old image and listener.
        if (user != null) {
            // An empty picPath skips the load, so the recycled view keeps whatever image it
            // already holds.
            if (!TextUtils.isEmpty(user.picPath)) {
                ImageLoader.load(holder.photoView, user.picPath, ImageSize.SIZE_LITTLE);
            }

            // The listener carries the User object itself rather than its id.
            holder.itemView.setOnClickListener(new BrowseUserClickListener(this, user));
        } else {
            holder.photoView.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }

    }
}
