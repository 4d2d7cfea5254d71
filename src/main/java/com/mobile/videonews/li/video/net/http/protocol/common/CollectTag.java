/*
 * Extends a tag with the content saved under it. invalidate adds an empty list when none came and
 * invalidates each item, and operateData forwards to each item after the tag's own processing.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏标签
 *
 */
public class CollectTag extends TagInfo {

	private List<ListContInfo> contList;

	@Override
	public void invalidate() {
		super.invalidate();
		if (contList == null) {
			contList = new ArrayList<ListContInfo>();
		}
		for (ListContInfo info : contList) {
			info.invalidate();
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		for (ListContInfo info : contList) {
			info.operateData();
		}
	}

	public List<ListContInfo> getContList() {
		return contList;
	}

	public void setContList(List<ListContInfo> contList) {
		this.contList = contList;
	}

}
