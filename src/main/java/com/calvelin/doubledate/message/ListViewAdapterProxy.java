/*
 * Lets a SimpleListAdapter written for RecyclerView back a ListView-style BaseAdapter. Counts,
 * items, view types and the type count pass straight through to the wrapped adapter. getView
 * creates a holder for a row the first time, stores it in the row view's tag, and binds through
 * the wrapped adapter on every call.
 */
package com.calvelin.doubledate.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ListViewAdapterProxy<VH extends RecyclerView.ViewHolder, D>
		extends BaseAdapter {

	private SimpleListAdapter<VH, D> adapter;

	public ListViewAdapterProxy(SimpleListAdapter<VH, D> adapter) {
		// Checked at construction so every later method can call adapter without a null check.
		if (adapter == null) {
			throw new NullPointerException("adapter cannot be null!");
		}
		this.adapter = adapter;
	}

	@Override
	public int getCount() {
		return adapter.getItemCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only if its tag holds a holder; otherwise a new holder is
		// created for this position's view type and its itemView becomes the row.
		if (convertView == null || convertView.getTag() == null) {
			VH holder = adapter.onCreateViewHolder(parent, getItemViewType(position));
			convertView = holder.itemView;
			convertView.setTag(holder);
		}
		// Binding runs for new and recycled rows alike, so the tag must hold a holder of type VH
		// or the cast fails.
		adapter.onBindViewHolder((VH) convertView.getTag(), position);
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getItemTypeCount();
	}
}
