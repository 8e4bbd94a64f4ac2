/*
 * Backs the photo strip of a UserPhotoRecommendView, holding only photo ids and looking each
 * PhotoBean up in CacheUtils when its cell is bound. Every cell is an 80 dp square
 * SimpleDraweeView built in code. A photo missing from the cache at bind time shows an empty image
 * with no tap action. Tapping a cached photo starts PhotoBigViewActivity with the prefixed picture
 * path as the intent data.
 */
package com.calvelin.doubledate.views;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.activity.PhotoBigViewActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's photos in the strip of a UserPhotoRecommendView, by photo id (the photos themselves
 * are read from the cache). A tap shows the photo full screen.
 */
class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    final UserPhotoRecommendView owner;
    /**
     * This is the same list object the constructor received, and setPhotoIds changes it in place.
     */
    private final List<String> photoIds;

    PhotoAdapter(UserPhotoRecommendView owner, ArrayList<String> photoIds) {
        this.owner = owner;
        this.photoIds = photoIds;
    }

    /**
     * A null argument leaves the strip empty rather than failing.
     */
    void setPhotoIds(List<String> ids) {
        photoIds.clear();
        if (ids != null) {
            photoIds.addAll(ids);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 80 dp is turned into pixels for this screen, so at density 2.0 each square is 160 px
        // wide.
        int size = DensityUtils.dpToPx(80, parent.getContext());
        SimpleDraweeView view = new SimpleDraweeView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PhotoBean photo = CacheUtils.getPhoto(photoIds.get(position));
        SimpleDraweeView view = (SimpleDraweeView) holder.itemView;
        // A recycled cell may still hold another photo's image and listener, so both are cleared
        // here before returning.
        if (photo == null) {
            ImageLoader.loadImage(view, null);
            view.setOnClickListener(null);
            return;
        }
        // The small image size is loaded because the strip only shows thumbnails.
        ImageLoader.loadImage(view, photo.picPath, ImageSize.SIZE_LITTLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PhotoBigViewActivity.class);
                // The photo is captured as final, so the click uses the path as it was at bind
                // time.
                intent.setData(Uri.parse(IdGenerator.addHeadPrefix(photo.picPath)));
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoIds.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
