/*
 * Groups the data for a subscription page: four publisher lists for different sections plus a
 * paged content list. invalidate runs the base pass, then gives each of the five lists an empty
 * value if it is null and normalizes every entry in every list. operateData is not overridden, so
 * entries get no position logging or per-item processing from this class.
 */
package com.mobile.videonews.li.video.net.http.protocol.subscribe;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NodeInfo;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListProtocol extends BaseNextUrlProtocol {
	// 发布者列表
	private List<NodeInfo> hotNodeList;//热门推荐
	private List<NodeInfo> orderNodeList;//频道订阅
	private List<NodeInfo> guessNodeList;//猜你喜欢
	private List<NodeInfo> hotNodeAndContList;//热门推荐：热门发布者加视频
	
	private List<ListContInfo> contList;// 列表

	/**
	 * All lists are created before any loop runs, so a list missing from the response never
	 * reaches a for-each loop and throws.
	 */
	@Override
	public void invalidate() {
		super.invalidate();
		if (null == contList) {
			contList = new ArrayList<ListContInfo>();
		}
		if (null == hotNodeList) {
			hotNodeList = new ArrayList<NodeInfo>();
		}
		if (null == orderNodeList) {
			orderNodeList = new ArrayList<NodeInfo>();
		}
		if (null == guessNodeList) {
			guessNodeList = new ArrayList<NodeInfo>();
		}
		if (null == hotNodeAndContList) {
			hotNodeAndContList = new ArrayList<NodeInfo>();
		}
		for (ListContInfo p : contList) {
			p.invalidate();
		}
		for (NodeInfo n : hotNodeList) {
			n.invalidate();
		}
		for (NodeInfo n : orderNodeList) {
			n.invalidate();
		}
		for (NodeInfo n : guessNodeList) {
			n.invalidate();
		}
		for (NodeInfo n : hotNodeAndContList) {
			n.invalidate();
		}
	}

	public List<ListContInfo> getContList() {
		return contList;
	}

	/**
	 * Like the other setters, this accepts null without a guard, so the matching getter returns
	 * null again until the next invalidate call.
	 */
	public void setContList(List<ListContInfo> contList) {
		this.contList = contList;
	}

	public List<NodeInfo> getHotNodeList() {
		return hotNodeList;
	}

	public void setHotNodeList(List<NodeInfo> hotNodeList) {
		this.hotNodeList = hotNodeList;
	}

	public List<NodeInfo> getOrderNodeList() {
		return orderNodeList;
	}

	public void setOrderNodeList(List<NodeInfo> orderNodeList) {
		this.orderNodeList = orderNodeList;
	}

	public List<NodeInfo> getGuessNodeList() {
		return guessNodeList;
	}

	public void setGuessNodeList(List<NodeInfo> guessNodeList) {
		this.guessNodeList = guessNodeList;
	}

	public List<NodeInfo> getHotNodeAndContList() {
		return hotNodeAndContList;
	}

	public void setHotNodeAndContList(List<NodeInfo> hotNodeAndContList) {
		this.hotNodeAndContList = hotNodeAndContList;
	}
}
