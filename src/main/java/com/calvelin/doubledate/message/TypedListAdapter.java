/*
 * Adapter that hands holder creation and binding to ViewHolderBinders supplied by the subclass,
 * chosen by view type when creating and by the item itself when binding.
 */
package com.calvelin.doubledate.message;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class TypedListAdapter<VH extends RecyclerView.ViewHolder, D>
		extends SimpleListAdapter<VH, D> implements BinderProvider<VH, D> {

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		return getBinderByViewType(viewType).createViewHolder(viewType);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		// The item is fetched first because the binder is picked from it, not from the holder's
		// view type.
		D d = getItem(position);
		getBinderByItem(d).bindViewHolder(holder, d);
	}

	@Override
	public abstract D getItem(int position);
}
