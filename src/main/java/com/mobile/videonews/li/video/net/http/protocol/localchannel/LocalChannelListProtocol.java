/*
 * Carries a local channel, lists of hot nodes and hot activities, and a list of UserHomeInfo
 * entries, on top of BaseNextUrlProtocol. invalidate gives each of the three lists an empty value
 * when it is missing and invalidates every element, while operateData runs each element's own
 * processing. The call order matters: operateData loops over the lists without null checks, so it
 * depends on invalidate having replaced any null list first.
 */
package com.mobile.videonews.li.video.net.http.protocol.localchannel;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ActivityInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.LocalChannelInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NodeInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.UserHomeInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalChannelListProtocol extends  BaseNextUrlProtocol {
	
	private LocalChannelInfo localChannelInfo;
	
	private List<NodeInfo> hotNodeList;
	
	private List<ActivityInfo> hotActivityList;
	
	private List<UserHomeInfo> dataList;

	@Override
	public void invalidate() {
		super.invalidate();
		if(null != localChannelInfo){
			localChannelInfo.invalidate();
		}
		if(null ==  hotNodeList){
			hotNodeList = new ArrayList<NodeInfo>();
		}
		for (NodeInfo nodeInfo : hotNodeList) {
			nodeInfo.invalidate();
		}
		if(null ==  hotActivityList){
			hotActivityList = new ArrayList<ActivityInfo>();
		}
		for (ActivityInfo activityInfo : hotActivityList) {
			activityInfo.invalidate();
		}
		if(null ==  dataList){
			dataList = new ArrayList<UserHomeInfo>();
		}
		for (UserHomeInfo userHomeInfo : dataList) {
			userHomeInfo.invalidate();
		}
	}
	
	@Override
	public void operateData() {
		super.operateData();
		if(null != localChannelInfo){
			localChannelInfo.operateData();
		}
		
		for (NodeInfo nodeInfo : hotNodeList) {
			 nodeInfo.operateData();
		}
		
		for (ActivityInfo activityInfo : hotActivityList) {
			activityInfo.operateData();
		}
		for (UserHomeInfo userHomeInfo : dataList) {
			userHomeInfo.operateData();
		}
	}



	public LocalChannelInfo getLocalChannelInfo() {
		return localChannelInfo;
	}

	public void setLocalChannelInfo(LocalChannelInfo localChannelInfo) {
		this.localChannelInfo = localChannelInfo;
	}

	public List<NodeInfo> getHotNodeList() {
		return hotNodeList;
	}

	public void setHotNodeList(List<NodeInfo> hotNodeList) {
		this.hotNodeList = hotNodeList;
	}

	public List<ActivityInfo> getHotActivityList() {
		return hotActivityList;
	}

	public void setHotActivityList(List<ActivityInfo> hotActivityList) {
		this.hotActivityList = hotActivityList;
	}

	public List<UserHomeInfo> getDataList() {
		return dataList;
	}

	public void setDataList(List<UserHomeInfo> dataList) {
		this.dataList = dataList;
	}

}
