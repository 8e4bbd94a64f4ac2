/*
 * Feeds a grid whose first cell is a fixed camera entry and whose other cells show the fragment's
 * items, so each position is one ahead of its index in fragment.items. Cells are inflated once and
 * then reused through an ImageGridViewHolder kept in the view tag. setItemHeight supplies the cell
 * height from outside: it rebuilds one LayoutParams object shared by all cells, resizes the
 * fragment's image loader and redraws the grid.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.model.ActivitySummary;
import com.calvelin.doubledate.widget.RecyclingImageView;

class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Current cell height in pixels. It stays 0 until setItemHeight is called with another value.
     */
    private int itemHeight = 0;
    /**
     * Every cell shares this object. Width stays MATCH_PARENT (-1) and only the height changes.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;
    final ImageGridFragment fragment;

    public ImageGridAdapter(ImageGridFragment paramImageGridFragment, Context paramContext) {
        this.fragment = paramImageGridFragment;
        this.context = paramContext;
        this.itemLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
    }

    @Override
    public int getCount() {
        // One extra slot for the camera cell, so 3 items give a count of 4.
        return this.fragment.items.size() + 1;
    }

    @Override
    public Object getItem(int paramInt) {
        // Position 0 is the camera entry and has no backing item.
        if (paramInt == 0)
            return null;
        return this.fragment.items.get(paramInt - 1);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int paramInt,
                        View paramView, ViewGroup paramViewGroup) {
        ImageGridViewHolder holder;
        if (paramView == null) {
            holder = new ImageGridViewHolder(this);
            paramView = LayoutInflater.from(this.context).inflate(R.layout.choose_griditem, paramViewGroup, false);
            holder.image = ((RecyclingImageView) paramView.findViewById(R.id.imageView));
            holder.videoIcon = ((ImageView) paramView.findViewById(R.id.video_icon));
            holder.lengthText = ((TextView) paramView.findViewById(R.id.chatting_length_iv));
            holder.sizeText = ((TextView) paramView.findViewById(R.id.chatting_size_iv));
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setLayoutParams(this.itemLayoutParams);
            paramView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) paramView.getTag();
        }
        // A recycled cell may still carry params from an earlier height. For example, a cell at
        // 200 keeps those params after setItemHeight(240); comparing heights swaps in the current
        // shared params.
        if (holder.image.getLayoutParams().height != this.itemHeight) {
            holder.image.setLayoutParams(this.itemLayoutParams);
        }
        String footageText = this.fragment.getResources().getString(R.string.Video_footage);
        if (paramInt == 0) {
            // first cell is the camera entry
            holder.videoIcon.setVisibility(View.GONE);
            holder.lengthText.setVisibility(View.GONE);
            holder.sizeText.setText(footageText);
            holder.image.setImageResource(R.drawable.actionbar_camera_icon);
        } else {
            holder.videoIcon.setVisibility(View.VISIBLE);
            // Offset by one for the camera cell, so position 2 reads items.get(1).
            ActivitySummary item = this.fragment.items.get(paramInt - 1);
            holder.lengthText.setVisibility(View.VISIBLE);
            holder.lengthText.setText(DateUtils.toTime(item.endTime));
            holder.sizeText.setText(TextFormater.getDataSize(item.startTime));
            // The placeholder is set before loading so a recycled cell does not keep showing the
            // previous item's picture while the loader works.
            holder.image.setImageResource(R.drawable.empty_photo);
            this.fragment.imageLoader.loadImage(item.subtitle, holder.image);
        }
        return paramView;
    }

    public void setItemSize(int paramInt) {
        setItemHeight(paramInt);
    }

    public void setItemHeight(int paramInt) {
        // Returning early on an unchanged height avoids rebuilding the params and redrawing the
        // whole grid.
        if (paramInt == this.itemHeight)
            return;
        this.itemHeight = paramInt;
        this.itemLayoutParams = new RelativeLayout.LayoutParams(-1, this.itemHeight);
        // The loader is given the same size as the cells.
        this.fragment.imageLoader.setImageSize(paramInt);
        notifyDataSetChanged();
    }
}
