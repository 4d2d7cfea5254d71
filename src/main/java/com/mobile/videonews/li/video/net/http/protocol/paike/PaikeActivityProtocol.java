/*
 * Carries a single activity entry and forwards invalidate and operateData to it after the base
 * class step, skipping it when the response had none, so the field may stay null.
 */
package com.mobile.videonews.li.video.net.http.protocol.paike;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ActivityInfo;

public class PaikeActivityProtocol extends BaseProtocol {
	private ActivityInfo activityInfo;

	@Override
	public void invalidate() {
		super.invalidate();
		if (activityInfo != null)
			activityInfo.invalidate();
	}

	@Override
	public void operateData() {
		super.operateData();
		if (activityInfo != null)
			activityInfo.operateData();
	}

	public ActivityInfo getActivityInfo() {
		return activityInfo;
	}

	public void setActivityInfo(ActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}

}
