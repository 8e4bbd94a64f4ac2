/*
 * Feeds a GridView of video tiles. Position 0 is an extra tile showing only a default image, and
 * positions 1..n show videos[position-1] with its length and size. Each video tile first shows the
 * default image and then asks ThumbnailCache to load its thumbnail, keyed by grid position,
 * through loadCallback. The constructor installs scrollListener on the grid, and loadVisibleImages
 * gives the cache the first and last visible positions and resumes it.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.util.DensityUtil;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.domain.VideoItem;
import com.calvelin.doubledate.task.ThumbnailCallback;
import com.calvelin.doubledate.task.ThumbnailCache;

import java.util.List;

/**
 * 选择Video界面的GridView adapter
 */
public class ChooseVideoAdapter extends BaseAdapter
{
    private Context context;
    private List<VideoItem> videos;
    GridView gridView;
    ThumbnailCache imageLoader;

    /**
     * Field initializers run before the constructor body, so scrollListener already exists when
     * the constructor registers it.
     */
    ThumbnailCallback loadCallback = new VideoLoadCallback(this);
    AbsListView.OnScrollListener scrollListener = new VideoScrollListener(this);

    public ChooseVideoAdapter(Context context, List<VideoItem> videos, GridView gridView) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it show up in getCount and
        // getVideo.
        this.videos = videos;
        this.gridView = gridView;
        imageLoader = new ThumbnailCache();
        this.gridView.setOnScrollListener(scrollListener);
    }

    public int getCount()
    {
        // +1 for the extra first entry
        return videos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getVideo(position);
    }

    public VideoItem getVideo(int position) {
        // position 0 has no video
        return position == 0 ? null : videos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports ID 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        VideoGridHolder holder;
        if (convertView == null) {
            holder = new VideoGridHolder(this);
            // The view is inflated without a parent, so fixed 100dp-square AbsListView params are
            // set explicitly.
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_griditem, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dip2px(context, 100), DensityUtil.dip2px(context, 100)));

            holder.image = (ImageView) convertView.findViewById(R.id.imageView);
            holder.length = (TextView) convertView.findViewById(R.id.chatting_length_iv);
            holder.size = (TextView) convertView.findViewById(R.id.chatting_size_iv);
            convertView.setTag(holder);
        } else {
            holder = (VideoGridHolder) convertView.getTag();
        }

        // Tile 0 resets its image, text and tag, so a recycled video cell shown at position 0 keeps
        // nothing from its old video.
        if (position == 0) {
            holder.length.setText("");
            holder.size.setText("");
            holder.image.setImageResource(R.drawable.default_image);
            holder.image.setTag(position);
        } else {
            VideoItem videoItem = getVideo(position);
            holder.length.setText("" + videoItem.length);
            holder.size.setText("" + videoItem.size);

            holder.image.setImageResource(R.drawable.default_image);
            // The image view's tag records the position it currently shows, which is reset on
            // every bind.
            holder.image.setTag(position);

            // Requests are keyed by grid position, not by list index, so position 1 loads
            // videos[0].
            imageLoader.loadThumbnail(position, videoItem.path, loadCallback);
        }

        return convertView;
    }

    /**
     * Load visible images
     */
    public void loadVisibleImages() {
        int start = gridView.getFirstVisiblePosition();
        int end = gridView.getLastVisiblePosition();
        // Clamps end to the last valid position; with 5 videos getCount is 6, so an end of 6
        // becomes 5.
        if (end >= getCount())
            end = getCount()-1;

        imageLoader.setRange(start, end);
        imageLoader.resume();
    }
}
