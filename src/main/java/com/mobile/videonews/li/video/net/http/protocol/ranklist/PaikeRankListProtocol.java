/*
 * Models one page of a ranking list with its period, its share data and its content items.
 * invalidate runs the base pass, then makes contList, shareInfo and dateInfo non-null and
 * invalidated, creating empty ones when they are absent, so callers can read them without null
 * checks. operateData adds nothing beyond the base pass, so items get no position logging from
 * this class.
 */
package com.mobile.videonews.li.video.net.http.protocol.ranklist;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.AppShareInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeListContInfo;

import java.util.ArrayList;
import java.util.List;

public class PaikeRankListProtocol extends BaseNextUrlProtocol {
	private PaikeDateInfoProtocol dateInfo;//日期
	private AppShareInfo shareInfo;// 分享信息
	private List<PaikeListContInfo> contList;//列表

	@Override
	public void invalidate() {
		super.invalidate();
		if (null == contList) {
			contList = new ArrayList<PaikeListContInfo>();
		}

		for (PaikeListContInfo p : contList) {
			p.invalidate();
		}
		
		if(null == shareInfo){
			shareInfo = new AppShareInfo();
		}
		shareInfo.invalidate();
		
		// A missing period becomes a fresh PaikeDateInfoProtocol, whose invalidate sets both
		// bounds to empty strings.
		if(null == dateInfo){
			dateInfo = new PaikeDateInfoProtocol();
		}
		dateInfo.invalidate();
	}

	@Override
	public void operateData() {
		super.operateData();

	}

	public List<PaikeListContInfo> getContList() {
		return contList;
	}

	public void setContList(List<PaikeListContInfo> contList) {
		this.contList = contList;
	}

	public AppShareInfo getShareInfo() {
		return shareInfo;
	}

	public void setShareInfo(AppShareInfo shareInfo) {
		this.shareInfo = shareInfo;
	}

	public PaikeDateInfoProtocol getDateInfo() {
		return dateInfo;
	}

	public void setDateInfo(PaikeDateInfoProtocol dateInfo) {
		this.dateInfo = dateInfo;
	}

	

}
