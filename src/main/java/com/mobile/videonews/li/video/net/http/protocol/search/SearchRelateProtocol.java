/*
 * Holds related topic strings for a search. invalidate only replaces a null list with an empty
 * one, so getRelateList is not null afterwards, and operateData adds nothing beyond the base pass.
 */
package com.mobile.videonews.li.video.net.http.protocol.search;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

import java.util.ArrayList;
import java.util.List;

public class SearchRelateProtocol extends BaseProtocol {

	private List<String> relateList;// 相关话题 集合

	@Override
	public void invalidate() {
		super.invalidate();
		if (null == relateList) {
			relateList = new ArrayList<String>();
		}
	}

	@Override
	public void operateData() {
		super.operateData();

	}

	public List<String> getRelateList() {
		return relateList;
	}

	public void setRelateList(List<String> relateList) {
		this.relateList = relateList;
	}

}
