/*
 * Holds seven string fields, including a token, a token secret and two expiry values. invalidate
 * turns each null or empty one into "" after the superclass step, and operateData only calls the
 * superclass. No constructor here runs invalidate, so the getters return null until it is called.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class SocietyInfo extends BaseLogProtocol {
	private String uid;
	private String token;
	/**
	 * expiresIn and expiresTime are kept as raw strings. Nothing here parses or compares them, so
	 * any expiry check has to work from the string value.
	 */
	private String expiresIn;
	private String updateTime;
	private String type;
	private String expiresTime;
	private String tokenSecret;

	@Override
	public void invalidate() {
		super.invalidate();
		if (TextUtils.isEmpty(uid)) {
			uid = "";
		}
		if (TextUtils.isEmpty(token)) {
			token = "";
		}
		if (TextUtils.isEmpty(expiresIn)) {
			expiresIn = "";
		}
		if (TextUtils.isEmpty(updateTime)) {
			updateTime = "";
		}
		if (TextUtils.isEmpty(type)) {
			type = "";
		}
		if (TextUtils.isEmpty(expiresTime)) {
			expiresTime = "";
		}
		if (TextUtils.isEmpty(tokenSecret)) {
			tokenSecret = "";
		}
	}

	@Override
	public void operateData() {
		super.operateData();
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getExpiresIn() {
		return expiresIn;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getType() {
		return type;
	}

	public String getExpiresTime() {
		return expiresTime;
	}

	public String getTokenSecret() {
		return tokenSecret;
	}

	/**
	 * Setters store values unchecked. A null or empty value set here only becomes "" on the next
	 * invalidate call.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setExpiresTime(String expiresTime) {
		this.expiresTime = expiresTime;
	}

	public void setTokenSecret(String tokenSecret) {
		this.tokenSecret = tokenSecret;
	}
}
