/*
 * Holds a recommended content list for search. invalidate makes the list non-null and normalizes
 * each item, and operateData then processes each item without assigning it a log position or
 * count.
 */
package com.mobile.videonews.li.video.net.http.protocol.search;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchHotRecomProtocol extends BaseProtocol{
	
	private List<ListContInfo> contList;//列表
	
	
	
	
	@Override
	public void invalidate() {
		super.invalidate();
		if(null == contList){
			contList = new ArrayList<ListContInfo>();
		}
		if(null != contList){
			for(ListContInfo m : contList){
				m.invalidate();
			}
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		// This relies on invalidate having replaced a null list; otherwise the loop throws
		// NullPointerException.
		for(ListContInfo m : contList){
			m.operateData();
		}
	}

	public List<ListContInfo> getContList() {
		return contList;
	}


	public void setContList(List<ListContInfo> contList) {
		this.contList = contList;
	}

}
