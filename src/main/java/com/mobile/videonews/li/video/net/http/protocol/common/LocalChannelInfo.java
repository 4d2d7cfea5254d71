/*
 * Holds a channel's code, name, alias and two ad ids as strings. Unlike the other records here, it
 * extends BaseProtocol and does its normalization in operateData(), where each of these fields
 * that is null or empty becomes "". invalidate() only delegates to the superclass.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

public class LocalChannelInfo extends BaseProtocol {

	private String							 channelCode;
	private String							 name;
	private String							 aliasName;
	private String							 hardAdId;
	private String							 lifeHardAdId;

	@Override
	public void operateData() {
		// The fields stay null until this runs, so code that calls only invalidate() can still
		// read null values.
		super.operateData();
		if (TextUtils.isEmpty(channelCode)) {
			channelCode = "";
		}
		if (TextUtils.isEmpty(name)) {
			name = "";
		}
		if (TextUtils.isEmpty(aliasName)) {
			aliasName = "";
		}
		if (TextUtils.isEmpty(hardAdId)) {
			hardAdId = "";
		}
		if (TextUtils.isEmpty(lifeHardAdId)) {
			lifeHardAdId = "";
		}
	}

	@Override
	public void invalidate() {
		super.invalidate();
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getHardAdId() {
		return hardAdId;
	}

	public void setHardAdId(String hardAdId) {
		this.hardAdId = hardAdId;
	}

	public String getLifeHardAdId() {
		return lifeHardAdId;
	}

	public void setLifeHardAdId(String lifeHardAdId) {
		this.lifeHardAdId = lifeHardAdId;
	}

}
