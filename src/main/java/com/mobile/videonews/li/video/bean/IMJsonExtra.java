/*
 * Holds a trimmed copy of a UserInfo (only user id, nickname and picture) and turns itself into a
 * JSON string through JsonUtil with a Gson type token.
 */
package com.mobile.videonews.li.video.bean;

import com.google.gson.reflect.TypeToken;
import com.mobile.videonews.li.video.net.http.protocol.common.UserInfo;
import com.mobile.videonews.li.video.util.JsonUtil;

public class IMJsonExtra {
	
	private UserInfo userInfo;

	public IMJsonExtra(UserInfo userInfo) {
		super();
		// A fresh UserInfo receives only these three fields, so other fields of the argument are
		// left out of the JSON; a null argument throws NullPointerException on the next line.
		this.userInfo = new UserInfo();
		this.userInfo.setUserId(userInfo.getUserId());
		this.userInfo.setNickname(userInfo.getNickname());
		this.userInfo.setPic(userInfo.getPic());
	}
	

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
	
	public String getJson(){
		return JsonUtil.toJson(this, new TypeToken<IMJsonExtra>(){}.getType());
	}
}
