/*
 * Shows chat groups between two extra rows: a search bar at position 0 and a "new group" row at
 * the last position. getCount adds those two rows to the ArrayAdapter's count, and getItemViewType
 * tells the list which of three layouts each position recycles. The groups sit at positions 1 to
 * n, so getView reads the group for position p with getItem(p - 1).
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.calvelin.doubledate.R;

import java.util.List;

/**
 * 群聊列表adapter
 */
public class GroupAdapter extends ArrayAdapter<EMGroup> {

	private LayoutInflater inflater;
	private String newGroupText;
	
	public GroupAdapter(Context context, int resource, List<EMGroup> objects) {
		super(context, resource, objects);
		inflater = LayoutInflater.from(context);
		newGroupText = context.getResources().getString(R.string.The_new_group_chat);
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		// With 3 groups, getCount is 5: position 0 is the search bar, position 4 is the new-group
		// row, and positions 1–3 show groups 0–2. With no groups, only positions 0 and 1 exist.
		if (position == 0) {
			return 0;
		} else if (position == getCount() - 1) {
			return 1;
		}
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 搜索框
		if (getItemViewType(position) == 0) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.search_bar_with_padding, null);
			}
			
			EditText query = (EditText) convertView.findViewById(R.id.query);
	        ImageButton clearSearch = (ImageButton) convertView.findViewById(R.id.search_clear);
	        
	        // A new watcher and click listener are attached each time this row is bound, and both
	        // act on this adapter.
	        query.addTextChangedListener(new SearchTextWatcher(this, clearSearch));
	        clearSearch.setOnClickListener(new SearchClearListener(this, query));
			
		} else {
			if (getItemViewType(position) == 1) {
				// "建群"按钮
				
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.row_add_group, null);
				}
				ImageView avatar = ((ImageView) convertView.findViewById(R.id.avatar));
				TextView textView = (TextView) convertView.findViewById(R.id.name);
				
				avatar.setImageResource(R.drawable.roominfo_add_btn);
				textView.setText(newGroupText);
				
				// The new-group row is filled in but then hidden with GONE, so it takes up no
				// space in the list.
				convertView.setVisibility(View.GONE);
			} else {
				// 常规群聊项
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.row_group, null);
				}
				((TextView) convertView.findViewById(R.id.name)).setText(getItem(position - 1).getGroupName());
			}
		}
		
		return convertView;
	}
	
	@Override
	public int getCount() {
		return super.getCount() + 2;
	}

}
