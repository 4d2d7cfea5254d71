/*
 * Models a paged ranking list for one category. invalidate fills in a missing list or category and
 * normalizes each entry. operateData then stamps every item with the list size, its 1-based
 * position and the response's request id before letting the item process itself.
 */
package com.mobile.videonews.li.video.net.http.protocol.ranklist;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CategoryInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class RankListProtocol extends BaseNextUrlProtocol{
	
	private CategoryInfo categoryInfo;//类型信息
	private List<ListContInfo> contList;//列表

	@Override
	public void invalidate() {
		super.invalidate();
		if(null == contList){
			contList = new ArrayList<ListContInfo>();
		}
		for(ListContInfo listContInfo : contList){
			listContInfo.invalidate();
		}
		if(null == categoryInfo){
			categoryInfo = new CategoryInfo();
		}
		categoryInfo.invalidate();
	}


	@Override
	public void operateData() {
		super.operateData();
		// invalidate must run first, because a null contList here throws NullPointerException.
		// With three items, the positions are 1, 2 and 3, and each item gets a log count of 3.
		for (int i = 0; i < contList.size(); i++) {
			ListContInfo info = contList.get(i);
			info.setLogCount(contList.size());
			info.setLogPosition(i + 1);
			info.setReqId(getReqId());
			info.operateData();
		}
	}

	public void setContList(List<ListContInfo> contList) {
		this.contList = contList;
	}
	public List<ListContInfo> getContList() {
		return contList;
	}

	public CategoryInfo getCategoryInfo() {
		return categoryInfo;
	}

	public void setCategoryInfo(CategoryInfo categoryInfo) {
		this.categoryInfo = categoryInfo;
	}


}
