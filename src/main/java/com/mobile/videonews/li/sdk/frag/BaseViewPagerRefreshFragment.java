/*
 * Fragment for pager pages that defers its first load until both the view exists and the page is
 * visible to the user, whichever happens last.
 */
package com.mobile.videonews.li.sdk.frag;

import android.os.Bundle;

public abstract class BaseViewPagerRefreshFragment extends BaseFragment {
	protected boolean userVisible = false;
	public int pageIndex;
	private boolean pendingLazyLoad = false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pendingLazyLoad = true;
		lazyLoad();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void lazyLoad() {
		// Works in either order: a hint arriving before onActivityCreated only records
		// userVisible. The flag makes onVisibleLoad run once per view creation, while onInvisible
		// runs on every hide once the view exists.
		if (pendingLazyLoad && userVisible) {
			pendingLazyLoad = false;
			onVisibleLoad();
		} else if (!userVisible && getView() != null) {
			onInvisible();
		}

	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		lazyLoad();
	}

	public void onPageSelected(int position) {

	}

	public abstract void onVisibleLoad();

	public abstract void onInvisible();
}
