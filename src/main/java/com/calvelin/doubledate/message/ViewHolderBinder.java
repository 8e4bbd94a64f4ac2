package com.calvelin.doubledate.message;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderBinder<VH extends RecyclerView.ViewHolder, D> {
	/**
	 * 创建ViewHolder
	 *
	 * @param type type of viewHolder
	 */
	VH createViewHolder(int type);

	/**
	 * 绑定ViewHolder
	 */
	void bindViewHolder(VH vh, D d);
}
