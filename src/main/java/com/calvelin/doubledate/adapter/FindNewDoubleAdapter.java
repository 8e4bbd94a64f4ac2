/*
 * Renders a timeline of TimeLineBean entries for new doubles, comments and impressions, each type
 * with its own row layout. getItemViewType maps the bean's itemType string to one of four view
 * types. getView inflates the matching layout, fills in city and relative time, binds the relation
 * to a DoubleView and writes an HTML line whose wording depends on the type. Rows of any other
 * type, or with a null bean, become blank placeholder views. setData copies the given list into
 * the adapter's own list.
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

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.Impression;
import com.calvelin.doubledate.beans.TimeLineBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.views.DoubleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindNewDoubleAdapter extends BaseAdapter {
	private static final int VIEW_TYPE_COMMENT = 0;
	private static final int VIEW_TYPE_IMPRESSION = 1;
	private static final int VIEW_TYPE_DOUBLE = 2;
	private static final int VIEW_TYPE_OTHER = 3;
	private List<TimeLineBean> timeLines;
	Context context;
	public FindNewDoubleAdapter(Context context,  List<TimeLineBean> timeLines) {
		super();
		this.context = context;
		this.setData(timeLines);
	}
	
	public void setData(List<TimeLineBean> timeLines) {
		// A null argument keeps the current rows. Otherwise the items are copied, so later changes
		// to the caller's list do not show until setData runs again.
		if (timeLines != null) {
			if (this.timeLines == null) {
				this.timeLines = new ArrayList<TimeLineBean>();
			} else {
				this.timeLines.clear();
			}
			this.timeLines.addAll(timeLines);
		}
	}

	@Override
	public int getCount() {
		return timeLines.size();
	}

	@Override
	public Object getItem(int position) {
		return getTimeLine(position);
	}
	
	public TimeLineBean getTimeLine(int position) {
		return timeLines.get(position);
	}
	

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
	    // Must be larger than every value getItemViewType returns, which range from 0 to 3.
	    return 5;
	}

	@Override
	public int getItemViewType(int position) {
		int type = VIEW_TYPE_COMMENT;
		TimeLineBean data = getTimeLine(position);
		if(data != null){
			// Unknown strings fall to VIEW_TYPE_OTHER, and so does a null bean.
			String itemType = getTimeLine(position).itemType;
			switch(itemType){
			case "comment" : 
				type = VIEW_TYPE_COMMENT;
				break;
			case "impression":
				type = VIEW_TYPE_IMPRESSION;
				break;
			case "double":
				type = VIEW_TYPE_DOUBLE;
				break;
			default:
				type = VIEW_TYPE_OTHER;
				break;
			}
		}else{
			type = VIEW_TYPE_OTHER;
		}
		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeLineBean data = getTimeLine(position);
		int itemType = getItemViewType(position);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TimeLineHolder holder;
		if (convertView == null) {
			holder = new TimeLineHolder();
			switch(itemType){
				case VIEW_TYPE_COMMENT : 
					convertView = inflater.inflate(R.layout.item_double_time_line_comment, parent, false);
					break;
				case VIEW_TYPE_DOUBLE:
					convertView = inflater.inflate(R.layout.item_double_time_line_relation, parent, false);
					break;
				case VIEW_TYPE_IMPRESSION:
					convertView = inflater.inflate(R.layout.item_double_time_line_impression, parent, false);
					break;
				default:
					// Placeholder rows carry no holder tag. Because the list recycles views per
					// type, such a view comes back as convertView and is returned unchanged by the
					// tag check below.
					return new View(context);
			}
			holder.doubleTimeLineTop = (LinearLayout)convertView.findViewById(R.id.double_time_line_top);
			holder.doubleTimeLineBottom = (LinearLayout)convertView.findViewById(R.id.double_time_line_bottom);
			holder.city = (TextView) convertView.findViewById(R.id.city);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.doubleView = (DoubleView) convertView.findViewById(R.id.double_view);
			holder.contentText = (TextView) convertView.findViewById(R.id.content_text);
			convertView.setTag(holder);
		} else {
			holder = (TimeLineHolder) convertView.getTag();
			if (holder == null) {
				return convertView;
			}
		}
		// New listeners are attached on every bind, so a recycled row never keeps the previous
		// item's bean.
		holder.doubleView.setOnClickListener(new TimeLineDoubleClickListener(this, data));
		convertView.setOnClickListener(new TimeLineItemClickListener(this, itemType, data));
		if (data == null) {
			return convertView;
		}
		if (data.city != null) {
			holder.city.setText(data.city);
		}
		if (data.createdAt != null) {
			// createdAt is parsed and shown relative to the current clock; a parse failure or an
			// empty result leaves the time text as it was.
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
		if (data.relation != null) {
			holder.doubleView.setData(data.relation);
			Relation relation = data.relation;
			User u1 = relation.user1();
			User u2 = relation.user2();
			switch (itemType) {
			case VIEW_TYPE_DOUBLE:
				if(u1 != null && u2 != null){
					holder.contentText.setText(Html
							.fromHtml("<font color=#576b95>" + u1.nickname
									+ "</font> 和 <font color=#576b95>"
									+ u2.nickname + "</font><br/>组成新Double啦!"));
				}
				break;
			case VIEW_TYPE_COMMENT:
				Comment comment = data.comment;
				if(comment == null || u1 == null || u2 == null){
					return convertView;
				}
				String commentName;
				String commentedName;
				// The commenter is whichever user's id matches comment.userId. Example: userId1
				// "A" and comment.userId "A" give "u1 评价 u2: content"; any other id gives the
				// reverse order.
				if(comment.userId.equals(relation.userId1)){
					commentName = u1.nickname;
					commentedName = u2.nickname;
				}else{
					commentName = u2.nickname;
					commentedName = u1.nickname;
				}
				String content = "<font color=#576b95>" + commentName + "</font> 评价 <font color=#576b95>" + commentedName + "</font>";
				content += ": " + comment.content;
				holder.contentText.setText(Html.fromHtml(content));
				break;
			case VIEW_TYPE_IMPRESSION:
				Impression impression = data.impression;
				if(impression == null){
					return convertView;
				}
				// Impression rows put fixed highlighted text in front of the impression content.
				String impressionContent = "<font color=#576b95>Date过的小伙伴</font>说Ta俩是：" + impression.content;
				holder.contentText.setText(Html.fromHtml(impressionContent));
				break;
			}
		}
		return convertView;
	}
}
