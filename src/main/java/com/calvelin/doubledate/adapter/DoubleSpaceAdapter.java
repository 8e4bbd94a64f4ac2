/*
 * Feeds a list of DoubleDynamicBean items, each of type "photo" or "activity", and shows one
 * placeholder row when the list is empty. A recycled view is reused only when its SpaceViewHolder
 * type equals the item's type, and a different type is inflated fresh. Each bind sets the relative
 * time, the browse, like and comment counts, and click listeners. It also reads a liked flag from
 * AppPreferences, keyed by the current user ID and the photo or activity ID. That flag chooses the
 * like icon and listener.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.DoubleDynamicBean;
import com.calvelin.doubledate.beans.HomeActivity;
import com.calvelin.doubledate.beans.PhotoBean;
import com.calvelin.doubledate.beans.Relation;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ImageUtils;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.views.ActivityInfoView;

import java.util.ArrayList;
import java.util.List;

public class DoubleSpaceAdapter extends BaseAdapter {
	Context context;
	private List<DoubleDynamicBean> items;

	Relation relation;

	public DoubleSpaceAdapter(Context context, List<DoubleDynamicBean> items, Relation relation) {
		this.context = context;
		setItems(items);
		this.relation = relation;
	}

	/**
	 * A null argument leaves the current contents unchanged; otherwise the list is cleared, or
	 * created, and filled with copies of the given references.
	 */
	public void setItems(List<DoubleDynamicBean> items) {
		if (items != null) {
			if (this.items == null)
				this.items = new ArrayList<DoubleDynamicBean>();
			else
				this.items.clear();
			this.items.addAll(items);
		}
	}

	@Override
	public int getCount() {
		// Reports one row for an empty list so getView can show the empty-state layout.
		return items.size() == 0 ? 1 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDynamicBean(position);
	}

	public DoubleDynamicBean getDynamicBean(int position) {
		// Direct index, so a position outside the list throws IndexOutOfBoundsException.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (items.size() == 0) {
			// The empty-state layout is inflated on every call and never tagged, so it is never
			// reused as a holder view.
			View layout = LayoutInflater.from(this.context).inflate(R.layout.double_space_empty_view, parent, false);
			return layout;
		} else {
			final DoubleDynamicBean item = items.get(position);
			// A null item or a null type gets an empty placeholder view.
			if (item == null)
				return new View(context);
			final String type = item.type;
			if (type == null)
				return new View(context);
			final boolean isPhoto = type.equals("photo") ? true : false;

			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			SpaceViewHolder holder;

			// Re-inflates when there is no view, the view has no tag (such as a bare placeholder
			// View), or the holder's type differs from this item's type.
			if (convertView == null || convertView.getTag() == null || !((SpaceViewHolder) convertView.getTag()).type.equals(item.type)) {
				holder = new SpaceViewHolder();
				switch (type) {
				case "photo": {
					holder.type = "photo";
					convertView = layoutInflater.inflate(R.layout.item_double_space_photo, parent, false);
					break;
				}
				case "activity": {
					holder.type = "activity";
					convertView = layoutInflater.inflate(R.layout.item_double_space_activity, parent, false);
					break;
				}
				// Any type other than "photo" or "activity" gets an empty placeholder view.
				default: {
					// Returns before setTag, so this placeholder is never treated as a recycled
					// holder.
					return new View(context);
				}
				}

				holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_view);
				holder.timeView = (TextView) convertView.findViewById(R.id.time);
				holder.browseCountView = (TextView) convertView.findViewById(R.id.browse_count);
				holder.browseLayout = (LinearLayout) convertView.findViewById(R.id.browse_ll);
				holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.like);
				holder.likeIcon = (ImageView) convertView.findViewById(R.id.like_iv);
				holder.likeCountView = (TextView) convertView.findViewById(R.id.like_count);
				holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.comment);
				holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_count);

				// Photo layouts bind content, source and photo views, and activity layouts bind
				// only activityInfoView; the fields of the other type stay null, which the
				// type-matched reuse check above relies on.
				if (isPhoto) {
					holder.contentView = (TextView) convertView.findViewById(R.id.content_text);
					holder.fromView = (TextView) convertView.findViewById(R.id.from);
					holder.photoView = (SimpleDraweeView) convertView.findViewById(R.id.photo);
				} else
					holder.activityInfoView = (ActivityInfoView) convertView.findViewById(R.id.activity_info);

				convertView.setTag(holder);
			} else {
				holder = (SpaceViewHolder) convertView.getTag();
			}

			// Set on every bind because a recycled view still carries the previous item's
			// listener.
			holder.itemLayout.setOnClickListener(new SpaceItemClickListener(this, isPhoto, item));

			String timeStampStr = "";

			if (isPhoto) {
				if (item.photo != null)
					timeStampStr = item.photo.systemTimeStamp;
			} else {
				if (item.activity != null)
					timeStampStr = item.activity.systemTimeStamp;
			}

			// The timestamp string must parse as a long. A missing or empty timestamp is skipped.
			if (!TextUtils.isEmpty(timeStampStr)) {
				Long timeStampLong = Long.parseLong(timeStampStr);
				Long nowLong = System.currentTimeMillis();

				// An empty result leaves the time view showing whatever text it had before.
				String relativeTime = DateUtils2.formatRelativeTime(timeStampLong, nowLong);
				if (!TextUtils.isEmpty(relativeTime))
					holder.timeView.setText(relativeTime);
			}

			if (isPhoto) {
				final PhotoBean photo = item.photo;
				// A photo item without a photo returns after only the click listener and time are
				// bound.
				if (photo == null)
					return convertView;
				holder.contentView.setText(Html.fromHtml(StringFormatUtils.highlightHashtags(photo.content)));
				if (photo.user != null)
					holder.fromView.setText("From " + photo.user.nickName);
				if (photo.picPath != null) {
					// A non-positive ratio becomes 1. Example: ratio 0.75 on a 1080px-wide screen,
					// where dpToPx(20) returns 60, gives wrap-content width and a 1020px height. A
					// ratio of 1.5 uses full width with wrap-content height.
					float ratio = photo.ratio;
					if (ratio <= 0)
						ratio = 1;

					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.photoView.getLayoutParams();

					if (ratio < 1) {
						int screeW = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(20);
						lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
						lp.height = screeW;
					} else {
						lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
						lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					}

					holder.photoView.setLayoutParams(lp);
					holder.photoView.setAspectRatio(ratio);
					ImageUtils.load(holder.photoView, photo.picPath, ImageSize.SIZE_DEFAULT, false);
				}

				holder.browseCountView.setText("" + photo.browseNumber);
				holder.likeCountView.setText("" + photo.likeNum);
				holder.commentCountView.setText("" + photo.commentNumber);

				holder.browseLayout.setOnClickListener(new PhotoBrowseClickListener(this, photo));

				// The liked flag defaults to false; for user "u1" and picId 42 the key is
				// "u1_42_liked".
				if (AppPreferences.getInstance(context).getBoolean(DemoApplication.getCurrentUserId() + "_" + photo.picId + "_liked", false)) {
					// 已赞
					holder.likeIcon.setImageResource(R.drawable.main_page_like_clicked);

					holder.likeLayout.setOnClickListener(new PhotoLikedClickListener(this));
				} else {
					// 未赞
					holder.likeIcon.setImageResource(R.drawable.main_page_like_icon);

					holder.likeLayout.setOnClickListener(new SpaceLikeClickListener(this, photo, holder));
				}

				holder.commentLayout.setOnClickListener(new PhotoCommentClickListener(this, photo));
			} else {
				final HomeActivity activity = item.activity;
				if (activity == null)
					return convertView;

				holder.browseCountView.setText("" + activity.browseNumber);
				holder.browseLayout.setOnClickListener(new ActivityBrowseClickListener(this, activity));
				holder.likeCountView.setText("" + activity.likeNum);
				holder.commentCountView.setText("" + activity.commentNumber);

				// The activity card loads its own content from the aid.
				holder.activityInfoView.setData(activity.aid);

				// Same key scheme as photos, using aid instead of picId.
				if (AppPreferences.getInstance(context).getBoolean(DemoApplication.getCurrentUserId() + "_" + activity.aid + "_liked", false)) {
					// 已赞
					holder.likeIcon.setImageResource(R.drawable.main_page_like_clicked);

					holder.likeLayout.setOnClickListener(new ActivityLikedClickListener(this));
				} else {
					// 未赞
					holder.likeIcon.setImageResource(R.drawable.main_page_like_icon);

					holder.likeLayout.setOnClickListener(new SpaceLikeClickListener(this, activity, holder));
				}

				holder.commentLayout.setOnClickListener(new ActivityCommentClickListener(this, activity));
			}

		}

		return convertView;
	}

}
