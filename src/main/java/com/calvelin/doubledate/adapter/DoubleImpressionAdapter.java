/*
 * Lists relations that have at least one impression. Each row shows both users' photos, their
 * names joined by a separator, and the impression texts with a per-row expand toggle. setData
 * filters the given relation ids against CacheUtils, resizes the expanded flags to match and tells
 * the owning MyDoubleImpressionActivity whether to show its empty state. getView reads each
 * relation from the cache again, binds a photo and a click listener for each user, and hands the
 * filling and toggling of impressions to ImpressionMoreClickListener together with the row holder.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.MyDoubleImpressionActivity;
import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.MultipleTextView;

import java.util.ArrayList;
import java.util.List;

public class DoubleImpressionAdapter extends BaseAdapter {
	private List<String> relationIds;
	/**
	 * One flag per filtered row, indexed by position; setData recreates it all false whenever it
	 * leaves a non-empty list.
	 */
	boolean[] expanded;
	Activity activity;
	public DoubleImpressionAdapter(Activity activity, ArrayList<String> relationIds) {
		super();
		this.activity = activity;
		this.setData(relationIds);
	}
	
	/**
	 * The activity passed to the constructor must be a MyDoubleImpressionActivity, since both
	 * branches cast it. Example: ids [a, b, c], where b's cached relation has no impressions,
	 * leave [a, c] and an expanded array of length 2.
	 */
	public void setData(ArrayList<String> relationIds) {
		
		if (this.relationIds == null) {
			this.relationIds = new ArrayList<String>();
		} else {
			// The same list instance is cleared and reused rather than replaced.
			this.relationIds.clear();
		}
		for (String rId : relationIds) {
			Relation r = CacheUtils.getRelation(rId);
			if (r.impressions != null && r.impressions.size() > 0) {
				this.relationIds.add(rId);
			}
		}
		
		if (this.relationIds.size() > 0) {
			((MyDoubleImpressionActivity)this.activity).showEmptyState(false);
			expanded = new boolean[this.relationIds.size()];
		} else {
			((MyDoubleImpressionActivity)this.activity).showEmptyState(true);
		}
	}

	@Override
	public int getCount() {
		return relationIds.size();
	}

	@Override
	public Object getItem(int position) {
		return getRelationId(position);
	}
	
	public String getRelationId(int position) {
		return relationIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DoubleImpressionHolder holder;
		if (convertView != null) {
			holder = (DoubleImpressionHolder)convertView.getTag();
		} else {
			holder = new DoubleImpressionHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_double_impression, parent, false);
			holder.u1Photo = (SimpleDraweeView)convertView.findViewById(R.id.u1_photo);
			holder.u2Photo = (SimpleDraweeView)convertView.findViewById(R.id.u2_photo);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.impressionView = (MultipleTextView)convertView.findViewById(R.id.impression_view);
			holder.impressionMore = (LinearLayout) convertView.findViewById(R.id.impression_more);
			holder.impressionMoreTv = (TextView) convertView.findViewById(R.id.impression_more_tv);
			holder.impressionMoreIcon = (ImageView) convertView.findViewById(R.id.impression_more_icon);
			convertView.setTag(holder);
		}
		
		Relation relation = CacheUtils.getRelation(relationIds.get(position));
		User u1 = relation.user1();
		User u2 = relation.user2();
		// Builds "nickname1 和 nickname2". The separator is appended only with u1's nickname, so a
		// missing u1 nickname leaves only u2's.
		StringBuilder sb = new StringBuilder();
		if (u1 != null) {
			if (u1.picPath != null) {
				ImageLoader.display(holder.u1Photo, u1.picPath, ImageSize.SIZE_LITTLE, false);
			}
			if (u1.nickname != null) {
				sb.append(u1.nickname).append(" 和 ");
			}
			
			holder.u1Photo.setOnClickListener(new DoubleUserClickListener(this, u1));
		}
		
		if (u2 != null) {
			if (u2.picPath != null) {
				ImageLoader.display(holder.u2Photo, u2.picPath, ImageSize.SIZE_LITTLE, false);
			}
			if (u2.nickname != null) {
				sb.append(u2.nickname);
			}
			
			holder.u2Photo.setOnClickListener(new DoubleUser2ClickListener(this, u2));
		}
		
		holder.name.setText(sb);
		// Hidden first because rows are recycled; it is shown again below only when needed.
		holder.impressionMore.setVisibility(View.GONE);
		if (relation.impressions != null) {
			ArrayList<String> impressions = new ArrayList<String>();
			for (Impression impressionPOJO : relation.impressions) {
				// Impressions with empty content are skipped, so a relation whose impressions are
				// all empty hides the impression view.
				if (!TextUtils.isEmpty(impressionPOJO.content)) {
					impressions.add(impressionPOJO.content);
				}
			}
			
			if (impressions.size() > 0) {
				holder.impressionView.setVisibility(View.VISIBLE);
				// Expanded rows show all impressions, as the click listener fills them.
				ImpressionMoreClickListener.show(holder, impressions, expanded[position]);
				
				// The toggle stays visible while the row is expanded, so the row can be collapsed
				// even when everything fits.
				if (holder.impressionView.hasMoreItems() || expanded[position]) {
					holder.impressionMore.setVisibility(View.VISIBLE);
					holder.impressionMore.setOnClickListener(new ImpressionMoreClickListener(this, position, holder, impressions));
				}
			} else {
				holder.impressionView.setVisibility(View.GONE);
			}
		} else {
			holder.impressionView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
