/*
 * Extends PostInfo with favor and hate flags, both false until set, and a recentComments string
 * that invalidate() sets to "0" when null or empty, after PostInfo's own normalization.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

public class LikePostInfo extends PostInfo {

	private boolean					 isFavor;
	private boolean					 isHate;
	private String					 recentComments;

	@Override
	public void invalidate() {
		super.invalidate();
		if (TextUtils.isEmpty(recentComments)) {
			recentComments = "0";
		}
	}

	public boolean isFavor() {
		return isFavor;
	}

	public void setFavor(boolean isFavor) {
		this.isFavor = isFavor;
	}

	public boolean isHate() {
		return isHate;
	}

	public void setHate(boolean isHate) {
		this.isHate = isHate;
	}

	public String getRecentComments() {
		return recentComments;
	}

	public void setRecentComments(String recentComments) {
		this.recentComments = recentComments;
	}

}
