/*
 * Shows photo posts by id, each read from CacheUtils, as cards. A card holds the poster, a
 * relative time, hashtag-highlighted text, the photo sized by its aspect ratio, browse and comment
 * counts, a like view and an optional channel title. The adapter keeps the caller's id list
 * itself, not a copy, so edits to that list show after the next data-change notification. Click
 * listeners for the card, user, browse count and comment button are built on each bind, with this
 * adapter and the photo's id or bean.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.UserView;
import com.calvelin.doubledate.views.like.BaseLikeView;

import java.util.Date;
import java.util.List;

public class FindPhotoAdapter extends BaseAdapter {
	private List<String> photoIds;
	Context context;
	/**
	 * Set through setShowChannelTitle; when true, rows whose photo has a non-empty channel title
	 * show it.
	 */
	private boolean showChannelTitle = false;

	public FindPhotoAdapter(Context context, List<String> photoIds) {
		super();
		this.context = context;
		this.setData(photoIds);
	}
	
	public void setShowChannelTitle(boolean showChannelTitle){
		this.showChannelTitle = showChannelTitle;
	}

	public void setData(List<String> photoIds) {
		// A null list leaves the current one in place.
		if (photoIds != null) {
			this.photoIds = photoIds;
		}
	}

	@Override
	public int getCount() {
		return photoIds.size();
	}

	@Override
	public Object getItem(int position) {
		return getPhotoId(position);
	}

	public String getPhotoId(int position) {
		return photoIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String pId = photoIds.get(position);
		// A null id or a photo without a user gets an empty placeholder view.
		if (pId == null) {
			return new View(context);
		}
		
		// The result of getPhoto is used directly, so every non-null id in the list must be in the
		// cache.
		PhotoBean data = CacheUtils.getPhoto(pId);
		User u = data.user();
		if (u == null) {
			return new View(context);
		}

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		PhotoHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new PhotoHolder();
			convertView = inflater.inflate(R.layout.item_double_time_line_photo, parent, false);
			holder.itemView = convertView.findViewById(R.id.item_view);
			holder.userView = (UserView) convertView.findViewById(R.id.user_view);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.contentText = (TextView) convertView.findViewById(R.id.content_text);
			holder.photo = (SimpleDraweeView) convertView.findViewById(R.id.photo);
			holder.browseCount = (TextView) convertView.findViewById(R.id.browse_count);
			holder.browseLl = (LinearLayout) convertView.findViewById(R.id.browse_ll);
			holder.like = (BaseLikeView) convertView.findViewById(R.id.like);
			holder.comment = (LinearLayout) convertView.findViewById(R.id.comment);
			holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
			convertView.setTag(holder);
		} else {
			holder = (PhotoHolder) convertView.getTag();
		}

		// The whole card and the comment button both use PhotoCommentClickListener for this photo;
		// the card passes an extra false flag.
		holder.itemView.setOnClickListener(new PhotoCommentClickListener(this, pId, position, false));

		if (data.createdAt != null) {
			Date d = DateUtils2.parseDateTime(data.createdAt);
			if (d != null) {
				Long pastTimeStr = d.getTime();
				Long currTime = System.currentTimeMillis();
				String timeStr = DateUtils2.formatRelativeTime(pastTimeStr, currTime);
				if(!TextUtils.isEmpty(timeStr)){
					holder.time.setText(timeStr);
				}
			}
		}
		
		holder.userView.setData(u);
		holder.userView.setOnClickListener(new PhotoUserClickListener(this, data));

		holder.contentText.setText(Html.fromHtml(StringFormatUtils.highlightHashtags(data.content)));
		
		if (data.picPath != null) {
			// A missing or non-positive ratio falls back to 1, a square. A ratio below 1 fixes the
			// height to the screen width minus 20dp and lets Fresco's aspect ratio derive the
			// width. Otherwise the width fills the parent and the height follows. Example: a
			// 1080px screen at density 3 gives a height of 1080 - 60 = 1020, and ratio 0.75 then
			// gives a width of 765.
			float ratio = data.ratio <= 0 ? 1 : data.ratio;
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.photo.getLayoutParams();
			if (ratio < 1) {
				int maxWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(20);
				lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				lp.height = maxWidth;
			} else {
				lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
				lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			holder.photo.setLayoutParams(lp);
			holder.photo.setAspectRatio(ratio);
			ImageLoader.display(holder.photo, data.picPath, ImageSize.SIZE_DEFAULT, false);
		}
		
		// Concatenating with an empty string turns the counts into text for setText.
		holder.browseCount.setText(data.browseNum+"");
		holder.commentCount.setText(data.commentNum+"");
		holder.browseLl.setOnClickListener(new PhotoBrowseClickListener(this, data));
		holder.like.setData(data);
		holder.comment.setOnClickListener(new PhotoCommentClickListener(this, pId, position));
		
		// Both branches set visibility, so a recycled row never keeps the previous photo's title
		// layout.
		if(showChannelTitle && !TextUtils.isEmpty(data.channelTitle)){
			convertView.findViewById(R.id.channel_title_layout).setVisibility(View.VISIBLE);
			TextView tv = (TextView) convertView.findViewById(R.id.channel_title);
			tv.setText(data.channelTitle);
		}else{
			convertView.findViewById(R.id.channel_title_layout).setVisibility(View.GONE);
		}

		return convertView;
	}
}
