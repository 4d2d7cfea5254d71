/*
 * Carries a single display-time string; invalidate() sets it to "0" when null or empty, and
 * operateData() adds nothing beyond the superclass.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class LoadingInfo extends BaseLogProtocol {

	private String							 displayTime;									// 显示时长

	@Override
	public void invalidate() {
		super.invalidate();
		if (TextUtils.isEmpty(displayTime)) {
			displayTime = "0";
		}
	}

	@Override
	public void operateData() {
		super.operateData();
	}

	public String getDisplayTime() {
		return displayTime;
	}

	public void setDisplayTime(String displayTime) {
		this.displayTime = displayTime;
	}

}
