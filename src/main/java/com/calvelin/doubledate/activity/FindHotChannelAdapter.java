/*
 * Backs the short preview list of FindHotChannelListActivity by reading previewChannels live on
 * every call, so notifyDataSetChanged after FindHotChannelsLoadCallback replaces it is enough.
 * Each row reuses a FindHotChannelViewHolder kept in the view's tag. A row shows a "+N" badge for
 * items added since the channel was last opened, and gets a FindHotChannelClickListener that saves
 * the current total so the badge clears. The counts come from the bean's activity and photo
 * numbers.
 */
package com.calvelin.doubledate.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.PhotoChannelBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

import java.util.List;

class FindHotChannelAdapter extends BaseAdapter {
    final FindHotChannelListActivity activity;

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The position doubles as the id, so an id names the same channel only while the preview
        // order is unchanged.
        return i;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return getBean(i);
    }

    public FindHotChannelAdapter(FindHotChannelListActivity findHotChannelListActivity) {
        this.activity = findHotChannelListActivity;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // A null preview, as before any data has arrived, counts as empty instead of failing.
        List<PhotoChannelBean> list = this.activity.previewChannels;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public PhotoChannelBean getBean(int i) {
        // Returns null for a null or empty preview, and getView then skips binding.
        if (getCount() > 0) {
            return this.activity.previewChannels.get(i);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        FindHotChannelViewHolder findHotChannelViewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        // Child views are looked up only for a freshly inflated row; recycled rows take their
        // holder back from the tag set below.
        if (view == null) {
            findHotChannelViewHolder = new FindHotChannelViewHolder(this);
            view = layoutInflater.inflate(R.layout.item_find_view, viewGroup, false);
            findHotChannelViewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.item_find);
            findHotChannelViewHolder.iconView = (SimpleDraweeView) view.findViewById(R.id.find_icon);
            findHotChannelViewHolder.titleView = (TextView) view.findViewById(R.id.item_channel_title);
            findHotChannelViewHolder.hotView = (ImageView) view.findViewById(R.id.item_channel_hot);
            findHotChannelViewHolder.numberView = (TextView) view.findViewById(R.id.item_channel_number);
            findHotChannelViewHolder.dividerView = view.findViewById(R.id.divider);
            findHotChannelViewHolder.arrowView = view.findViewById(R.id.right_arrow);
            findHotChannelViewHolder.newCountView = (TextView) view.findViewById(R.id.new_count);
            view.setTag(findHotChannelViewHolder);
        } else {
            findHotChannelViewHolder = (FindHotChannelViewHolder) view.getTag();
        }
        // The last row hides its divider so the list does not end on a line.
        if (i == getCount() - 1) {
            findHotChannelViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            findHotChannelViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        PhotoChannelBean bean = getBean(i);
        if (bean != null) {
            findHotChannelViewHolder.titleView.setText(bean.title);
            // The key is the channel id followed by a fixed suffix, the same one
            // FindChannelAdapter uses. A channel therefore shares its last-seen count across both
            // lists, and opening it from either one clears the badge in both.
            String countKey = bean.id + "last_photo_channel_count";
            // Defaults to 0 for a channel never opened, so any items at all count as new.
            int lastCount = AppPreferences.getInstance(this.activity).getInt(countKey, 0);
            int activityCount = bean.activityCount;
            int totalCount = activityCount + bean.photoCount;
            // show how many items were added since the channel was last opened
            if (totalCount > lastCount) {
                // Example: 1 activity plus 4 photos with a stored 2 gives a total of 5 and a badge
                // of "+3". With a stored 5 or more, the arrow shows instead.
                findHotChannelViewHolder.arrowView.setVisibility(View.GONE);
                findHotChannelViewHolder.newCountView.setVisibility(View.VISIBLE);
                findHotChannelViewHolder.newCountView.setText("+" + (totalCount - lastCount));
            } else {
                findHotChannelViewHolder.arrowView.setVisibility(View.VISIBLE);
                findHotChannelViewHolder.newCountView.setVisibility(View.GONE);
            }
            ImageLoader.load(findHotChannelViewHolder.iconView, bean.iconPath, ImageSize.SIZE_DEFAULT);
            // A new listener is made on each bind and captures this bean and total, so a recycled
            // row never opens the channel it showed before.
            view.setOnClickListener(new FindHotChannelClickListener(this, bean, countKey, totalCount, findHotChannelViewHolder));
            int activities = bean.activityCount;
            int photos = bean.photoCount;
            // Only photo channels build count text: 0 activities and 6 photos gives the photo
            // label followed by 6. Every other type shows the bean's detail text.
            if ("photo".equals(bean.type)) {
                StringBuilder sb = new StringBuilder();
                if (activities > 0) {
                    sb.append("活动").append(activities).append(" ");
                }
                if (photos > 0) {
                    sb.append("晒照").append(photos);
                }
                if (activities > 0 || photos > 0) {
                    findHotChannelViewHolder.numberView.setText(sb);
                } else {
                    // Clearing the text keeps a recycled row from showing another channel's
                    // counts.
                    findHotChannelViewHolder.numberView.setText("");
                }
            } else {
                findHotChannelViewHolder.numberView.setText(bean.detail);
            }
            // Only a hot value of exactly 1 shows the hot icon; any other value hides it.
            if (bean.hot == 1) {
                findHotChannelViewHolder.hotView.setVisibility(View.VISIBLE);
            } else {
                findHotChannelViewHolder.hotView.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
