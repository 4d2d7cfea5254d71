/*
 * Holds a list of CollectTag entries and passes invalidate and operateData on to each tag after
 * the base class's own step.
 */
package com.mobile.videonews.li.video.net.http.protocol.mine;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CollectTag;

import java.util.ArrayList;
import java.util.List;

public class LikeTagListProtocol extends BaseNextUrlProtocol {
	
	private List<CollectTag> tagList;

	@Override
	public void invalidate() {
		super.invalidate();
		if (null == tagList) {
			tagList = new ArrayList<CollectTag>();
		}
		for (CollectTag collectTag : tagList) {
			 collectTag.invalidate();
		}
	}
	
	@Override
	public void operateData() {
		super.operateData();
		
		for (CollectTag collectTag : tagList) {
			 collectTag.operateData();
		}
	}

	public List<CollectTag> getTagList() {
		return tagList;
	}

	public void setTagList(List<CollectTag> tagList) {
		this.tagList = tagList;
	}
	

}
