/*
 * Holds a list item view and its start offsets, and runs the subclass's view, data and listener
 * setup from the constructor.
 */
package com.mobile.videonews.li.video.adapter.holder.base;

import android.view.View;

public abstract class BaseViewHolder {

	protected BaseViewHolder(View itemView) {
		this(itemView, 0, 0);
	}
	protected BaseViewHolder(View itemView, int startX, int startY) {
		this.itemView = itemView;
		this.startX = startX;
		this.startY = startY;
		
		// These run before subclass field initializers, so subclass fields still hold their
		// defaults here.
		initView();
		initData();
		initListener();
	}

	protected View itemView;
	protected int startX;
	protected int startY;

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void initListener();

}
