/*
 * Holds one LocalChannelInfo and a list of them, and prepares both in invalidate so that neither
 * is null afterwards.
 */
package com.mobile.videonews.li.video.net.http.protocol.localchannel;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.LocalChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalChannelShowProtocal extends BaseNextUrlProtocol {

	private LocalChannelInfo localChannel;

	private List<LocalChannelInfo> channelList;

	
	/**
	 * A missing channel becomes a new LocalChannelInfo and a missing list an empty ArrayList
	 * before everything is invalidated. After this call, getLocalChannel and getChannelList never
	 * return null.
	 */
	public void invalidate() {
		super.invalidate();
		if (null == localChannel) {
			localChannel = new LocalChannelInfo();
		}
		if (null != localChannel) {
			localChannel.invalidate();
		}
		if (null == channelList) {
			channelList = new ArrayList<LocalChannelInfo>();
		}
		for (LocalChannelInfo localChannelInfo : channelList) {
			localChannelInfo.invalidate();
		}
	}

	/**
	 * 数据加工
	 */
	public void operateData() {
		// Only the base step runs; neither the channel nor the list entries get their own
		// operateData here.
		super.operateData();
	}

	public LocalChannelInfo getLocalChannel() {
		return localChannel;
	}

	public void setLocalChannel(LocalChannelInfo localChannel) {
		this.localChannel = localChannel;
	}

	public void setChannelList(List<LocalChannelInfo> channelList) {
		this.channelList = channelList;
	}

	public List<LocalChannelInfo> getChannelList() {
		return channelList;
	}

}
