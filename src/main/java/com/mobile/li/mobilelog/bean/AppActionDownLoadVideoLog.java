/*
 * A log record for a download action that carries one DownloadVideoActionInfo payload. Both
 * constructors tag the record with the action type "AppActionNoFlowDownload" through the inherited
 * setter, and the payload can be given at construction or set later.
 */
package com.mobile.li.mobilelog.bean;

import com.mobile.li.mobilelog.bean.info.appActionInfo.DownloadVideoActionInfo;

public class AppActionDownLoadVideoLog extends AppActionLog {
	
	private DownloadVideoActionInfo mDownloadVideoActionInfo;

	public AppActionDownLoadVideoLog() {
		super();
		setLog_action_type("AppActionNoFlowDownload");
	}
	
	/**
	 * Passing null here leaves the payload null, the same as the no-argument constructor.
	 */
	public AppActionDownLoadVideoLog(DownloadVideoActionInfo mDownloadVideoActionInfo) {
		super();
		setLog_action_type("AppActionNoFlowDownload");
		this.mDownloadVideoActionInfo = mDownloadVideoActionInfo;
	}

	public DownloadVideoActionInfo getmDownloadVideoActionInfo() {
		return mDownloadVideoActionInfo;
	}

	public void setmDownloadVideoActionInfo(
			DownloadVideoActionInfo mDownloadVideoActionInfo) {
		this.mDownloadVideoActionInfo = mDownloadVideoActionInfo;
	}
	
	
}
