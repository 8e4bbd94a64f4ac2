package com.calvelin.doubledate.message;

import android.support.v7.widget.RecyclerView;

public interface BinderProvider<VH extends RecyclerView.ViewHolder, D> {
	/**
	 * 根据指定的type，返回Binder
	 *
	 * @param type type
	 * @return binder
	 */
	ViewHolderBinder<VH, D> getBinderByViewType(int type);

	/**
	 * 根据item获取binder
	 *
	 * @param item item
	 * @return binder
	 */
	ViewHolderBinder<VH, D> getBinderByItem(D item);
}
