/*
 * Carries a UserInfo plus a list of UserHomeInfo entries and passes invalidate and operateData on
 * to them after the base class's step. userInfo may stay null and is checked in both methods.
 * dataList, however, is only defaulted in invalidate, so operateData must follow invalidate.
 */
package com.mobile.videonews.li.video.net.http.protocol.mine;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.UserHomeInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserHomeProtocol extends BaseNextUrlProtocol {

	private UserInfo userInfo;

	private List<UserHomeInfo> dataList;

	@Override
	public void invalidate() {
		super.invalidate();
		if (null != userInfo) {
			userInfo.invalidate();
		}
		if (null == dataList) {
			dataList = new ArrayList<UserHomeInfo>();
		}
		for (UserHomeInfo userHomeInfo : dataList) {
			userHomeInfo.invalidate();
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		if (null != userInfo) {
			userInfo.operateData();
		}
		for (UserHomeInfo userHomeInfo : dataList) {
			userHomeInfo.operateData();
		}
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public List<UserHomeInfo> getDataList() {
		return dataList;
	}

	public void setDataList(List<UserHomeInfo> dataList) {
		this.dataList = dataList;
	}

}
