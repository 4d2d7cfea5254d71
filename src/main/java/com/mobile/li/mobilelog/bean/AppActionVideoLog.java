/*
 * A log record for a video-monitoring action that pairs a VideoMintorActionInfo with the PageInfo
 * of the page it happened on. The constructor sets the action type "AppActionVideo", and both
 * fields stay null until set.
 */
package com.mobile.li.mobilelog.bean;

import com.mobile.li.mobilelog.bean.info.appActionInfo.VideoMintorActionInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.PageInfo;

public class AppActionVideoLog extends AppActionLog {
	
	private VideoMintorActionInfo videoMintorActionInfo;

	private PageInfo pageInfo;
	
	public AppActionVideoLog() {
		super();
		// Every instance gets this type before any field is filled.
		setLog_action_type("AppActionVideo");
	}

	public VideoMintorActionInfo getVideoMintorActionInfo() {
		return videoMintorActionInfo;
	}

	public void setVideoMintorActionInfo(
			VideoMintorActionInfo videoMintorActionInfo) {
		this.videoMintorActionInfo = videoMintorActionInfo;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	
}
