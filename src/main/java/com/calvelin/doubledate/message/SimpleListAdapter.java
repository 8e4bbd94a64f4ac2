/*
 * RecyclerView adapter that also reports how many view types it uses and which item sits at a
 * position, which ListViewAdapterProxy relies on.
 */
package com.calvelin.doubledate.message;

import android.support.v7.widget.RecyclerView;

public abstract class SimpleListAdapter<VH extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<VH> {

	public abstract int getItemTypeCount();

	public abstract D getItem(int position);
}
