/*
 * Base RecyclerView holder that carries one data item of type D, set through setData and read by
 * subclasses through the protected field.
 */
package com.calvelin.doubledate.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ContentViewHolder<D> extends RecyclerView.ViewHolder {

	protected D data;

	public ContentViewHolder(View itemView) {
		super(itemView);
	}

	public void setData(D data) {
		this.data = data;
	}
}
