/*
 * Models one page of search results, made up of matching content items, matching publishers and a
 * total count string. invalidate makes both lists non-null, normalizes each entry and turns a
 * missing count into an empty string. operateData then numbers each list on its own, so positions
 * and counts restart between publishers and content, and it tags every entry with the response's
 * request id.
 */
package com.mobile.videonews.li.video.net.http.protocol.search;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NodeInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchPagaProtocol extends BaseNextUrlProtocol {
	private List<ListContInfo> searchList;// 列表
	private String recordTotal;//搜索的总记录数
	private List<NodeInfo> nodeList;// 发布者列表

	@Override
	public void invalidate() {
		super.invalidate();
		if (null == searchList) {
			searchList = new ArrayList<ListContInfo>();
		}
		if (null == nodeList) {
			nodeList = new ArrayList<NodeInfo>();
		}
		for (ListContInfo p : searchList) {
			p.invalidate();
		}
		for (NodeInfo n : nodeList) {
			n.invalidate();
		}
		// recordTotal stays a string, and only null is actually replaced here.
		if (TextUtils.isEmpty(recordTotal)) {
			recordTotal = "";
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		
		// Publishers are processed first. With two publishers and five items, the publishers get
		// positions 1 to 2 with count 2, and the items get positions 1 to 5 with count 5. Like the
		// item loop, this needs invalidate to have run first.
		for (int i = 0; i < nodeList.size(); i++) {
			NodeInfo info = nodeList.get(i);
			info.setLogCount(nodeList.size());
			info.setLogPosition(i + 1);
			info.setReqId(getReqId());
			info.operateData();
		}
		
		for (int i = 0; i < searchList.size(); i++) {
			ListContInfo info = searchList.get(i);
			info.setLogCount(searchList.size());
			info.setLogPosition(i + 1);
			info.setReqId(getReqId());
			info.operateData();
		}
	}

	public List<ListContInfo> getSearchList() {
		return searchList;
	}

	public String getRecordTotal() {
		return recordTotal;
	}

	public void setSearchList(List<ListContInfo> searchList) {
		this.searchList = searchList;
	}
	public void setRecordTotal(String recordTotal) {
		this.recordTotal = recordTotal;
	}

	public List<NodeInfo> getNodeList() {
		return nodeList;
	}

	public void setNodeList(List<NodeInfo> nodeList) {
		this.nodeList = nodeList;
	}
}
