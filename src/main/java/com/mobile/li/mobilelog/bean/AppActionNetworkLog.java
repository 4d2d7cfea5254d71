/*
 * A log record for a network-monitoring action that holds a NetworkMonitorActionInfo and the
 * PageInfo of the page where it was seen. The constructor fixes the action type to
 * "AppActionNetWork", and both parts start null until their setters are called.
 */
package com.mobile.li.mobilelog.bean;

import com.mobile.li.mobilelog.bean.info.appActionInfo.NetworkMonitorActionInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.PageInfo;

public class AppActionNetworkLog extends AppActionLog {

	private NetworkMonitorActionInfo networkMonitorActionInfo;
	
	private PageInfo pageInfo;
	
	public AppActionNetworkLog() {
		super();
		// This string identifies the record's kind, so it must stay as written for anything that
		// tells action types apart by it.
		setLog_action_type("AppActionNetWork");
	}

	public NetworkMonitorActionInfo getNetworkMonitorActionInfo() {
		return networkMonitorActionInfo;
	}

	public void setNetworkMonitorActionInfo(
			NetworkMonitorActionInfo networkMonitorActionInfo) {
		this.networkMonitorActionInfo = networkMonitorActionInfo;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

}
