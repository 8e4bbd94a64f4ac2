/*
 * Backs the full channel list by reading FindChannelListActivity.channels live on every call, so
 * after that field is replaced a call to notifyDataSetChanged is enough to refresh. Each row
 * reuses a FindChannelViewHolder kept in the view's tag. A row shows a "+N" badge for items added
 * since the channel was last opened, and gets a FindChannelClickListener that records the current
 * total so the badge clears. The badge and the count text both come from the bean's activity and
 * photo counts.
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

class FindChannelAdapter extends BaseAdapter {
    final FindChannelListActivity activity;

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The position doubles as the id, so an id names the same channel only while the list
        // order is unchanged.
        return i;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return getBean(i);
    }

    public FindChannelAdapter(FindChannelListActivity findChannelListActivity) {
        this.activity = findChannelListActivity;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // A null list, as before FindChannelListCallback has delivered data, counts as empty
        // instead of failing.
        List<PhotoChannelBean> list = this.activity.channels;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public PhotoChannelBean getBean(int i) {
        // Returns null for a null or empty list, and getView skips binding on null.
        if (getCount() > 0) {
            return this.activity.channels.get(i);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        FindChannelViewHolder findChannelViewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        // Child views are looked up only for a freshly inflated row; recycled rows take their
        // holder back from the tag set below.
        if (view == null) {
            findChannelViewHolder = new FindChannelViewHolder(this);
            view = layoutInflater.inflate(R.layout.item_find_view, viewGroup, false);
            findChannelViewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.item_find);
            findChannelViewHolder.iconView = (SimpleDraweeView) view.findViewById(R.id.find_icon);
            findChannelViewHolder.titleView = (TextView) view.findViewById(R.id.item_channel_title);
            findChannelViewHolder.hotView = (ImageView) view.findViewById(R.id.item_channel_hot);
            findChannelViewHolder.numberView = (TextView) view.findViewById(R.id.item_channel_number);
            findChannelViewHolder.dividerView = view.findViewById(R.id.divider);
            findChannelViewHolder.arrowView = view.findViewById(R.id.right_arrow);
            findChannelViewHolder.newCountView = (TextView) view.findViewById(R.id.new_count);
            view.setTag(findChannelViewHolder);
        } else {
            findChannelViewHolder = (FindChannelViewHolder) view.getTag();
        }
        // The last row hides its divider so the list does not end on a line.
        if (i == getCount() - 1) {
            findChannelViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            findChannelViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        PhotoChannelBean bean = getBean(i);
        if (bean != null) {
            findChannelViewHolder.titleView.setText(bean.title);
            // The key is the channel id followed by a fixed suffix, so id 12 gives
            // "12last_photo_channel_count". FindChannelClickListener writes the total under this
            // same key.
            String countKey = bean.id + "last_photo_channel_count";
            // Defaults to 0 for a channel never opened, so any items at all count as new.
            int lastCount = AppPreferences.getInstance(this.activity).getInt(countKey, 0);
            int activityCount = bean.activityCount;
            int totalCount = activityCount + bean.photoCount;
            // show how many items were added since the channel was last opened
            if (totalCount > lastCount) {
                // Example: 3 activities plus 5 photos with a stored 6 gives a total of 8 and a
                // badge of "+2". With a stored 8 or more, the arrow shows instead.
                findChannelViewHolder.arrowView.setVisibility(View.GONE);
                findChannelViewHolder.newCountView.setVisibility(View.VISIBLE);
                findChannelViewHolder.newCountView.setText("+" + (totalCount - lastCount));
            } else {
                findChannelViewHolder.arrowView.setVisibility(View.VISIBLE);
                findChannelViewHolder.newCountView.setVisibility(View.GONE);
            }
            ImageLoader.load(findChannelViewHolder.iconView, bean.iconPath, ImageSize.SIZE_DEFAULT);
            // A new listener is made on each bind and captures this bean and total, so a recycled
            // row never opens the channel it showed before.
            view.setOnClickListener(new FindChannelClickListener(this, bean, countKey, totalCount, findChannelViewHolder));
            int activities = bean.activityCount;
            int photos = bean.photoCount;
            // Only photo channels build count text: 2 activities and 0 photos gives the activity
            // label, then 2 and a space. Every other type shows the bean's detail text.
            if ("photo".equals(bean.type)) {
                StringBuilder sb = new StringBuilder();
                if (activities > 0) {
                    sb.append("活动").append(activities).append(" ");
                }
                if (photos > 0) {
                    sb.append("晒照").append(photos);
                }
                if (activities > 0 || photos > 0) {
                    findChannelViewHolder.numberView.setText(sb);
                } else {
                    // Clearing the text keeps a recycled row from showing another channel's
                    // counts.
                    findChannelViewHolder.numberView.setText("");
                }
            } else {
                findChannelViewHolder.numberView.setText(bean.detail);
            }
            // Only a hot value of exactly 1 shows the hot icon; any other value hides it.
            if (bean.hot == 1) {
                findChannelViewHolder.hotView.setVisibility(View.VISIBLE);
            } else {
                findChannelViewHolder.hotView.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
