/*
 * Carries one LiveInfo and overrides neither invalidate nor operateData, so liveInfo can be null
 * and callers must check it.
 */
package com.mobile.videonews.li.video.net.http.protocol.liveconts;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.LiveInfo;

public class LiveStatusProtocol extends BaseProtocol {

	private LiveInfo liveInfo;


	public LiveInfo getLiveInfo() {
		return liveInfo;
	}

	public void setLiveInfo(LiveInfo liveInfo) {
		this.liveInfo = liveInfo;
	}

}
