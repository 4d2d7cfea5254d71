/*
 * Holds a community's profile: name, description, images, post HTML, id, and two flags for open
 * posting and following. invalidate swaps every null or empty string for an empty string, and
 * operateData adds nothing to the base step.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class CommunityInfo extends BaseLogProtocol{
	private String name;
	private String desc ;
	private String logoImg ;
	private String backgroundImg;
	/**
	 * The post HTML strings are stored unaltered; nothing here escapes or checks them.
	 */
	private String newPostHtml ;
	private String hotPostHtml ;
	private String communityId ;
	/**
	 * Both flags are strings as sent by the server; no true or false parsing happens in this
	 * class.
	 */
	private String isOpenPost;
	private String isFollow;
	@Override
	public void invalidate() {
		super.invalidate();
		// The checks run in a different order than the fields are declared, which has no effect
		// because each check touches only one field. A new field needs its own check here, or its
		// getter may return null.
		if (TextUtils.isEmpty(communityId)) {
			communityId = "";
		}
		if (TextUtils.isEmpty(name)) {
			name = "";
		}
		if (TextUtils.isEmpty(desc)) {
			desc = "";
		}
		if (TextUtils.isEmpty(isOpenPost)) {
			isOpenPost = "";
		}
		if (TextUtils.isEmpty(logoImg)){
			logoImg = "";
		}
		if (TextUtils.isEmpty(backgroundImg)){
			backgroundImg = "";
		}
		if (TextUtils.isEmpty(newPostHtml)){
			newPostHtml = "";
		}
		if (TextUtils.isEmpty(hotPostHtml)){
			hotPostHtml = "";
		}
		if (TextUtils.isEmpty(isFollow)){
			isFollow = "";
		}
	}

	/**
	 * This only delegates; no field here needs processing after invalidate.
	 */
	@Override
	public void operateData() {
		super.operateData();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLogoImg() {
		return logoImg;
	}

	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}

	public String getBackgroundImg() {
		return backgroundImg;
	}

	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}

	public String getNewPostHtml() {
		return newPostHtml;
	}

	public void setNewPostHtml(String newPostHtml) {
		this.newPostHtml = newPostHtml;
	}

	public String getHotPostHtml() {
		return hotPostHtml;
	}

	public void setHotPostHtml(String hotPostHtml) {
		this.hotPostHtml = hotPostHtml;
	}

	public String getCommunityId() {
		return communityId;
	}

	public void setCommunityId(String communityId) {
		this.communityId = communityId;
	}

	public String getIsOpenPost() {
		return isOpenPost;
	}

	public void setIsOpenPost(String isOpenPost) {
		this.isOpenPost = isOpenPost;
	}

	public String getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}
}
