/*
 * Holds the shared app configuration sent by the server: an access key pair, endpoint and bucket
 * names for uploading user images and videos, the itunesId, official social page links and a
 * download link. invalidate sets each null or empty field to an empty string so the getters return
 * non-null text, and operateData only runs the base step. Nothing here validates or combines the
 * values.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

/***
 * 系统公共配置
 * 
 * 
 */
public class ConfigInfo extends BaseLogProtocol {

	/**
	 * The key id and secret are held as plain strings and returned unchanged by their getters.
	 */
	private String aliAccessKeyId;
	private String aliAccessKeySecret;
	/**
	 * The endpoint and bucket fields come as one image pair and one video pair, each set and read
	 * separately.
	 */
	private String ugcImageEndpoint;
	private String ugcVideoEndpoint;
	private String ugcVideoBucket;
	private String ugcImageBucket;
	private String itunesId;
	private String officialWeixinUrl;
	private String officialWeiboUrl;
	private String appDownloadUrl;

	@Override
	public void invalidate() {
		super.invalidate();
		// After this method an absent key becomes an empty string, so a caller must check for
		// emptiness rather than null before using it.
		if (TextUtils.isEmpty(aliAccessKeyId)) {
			aliAccessKeyId = "";
		}
		if (TextUtils.isEmpty(aliAccessKeySecret)) {
			aliAccessKeySecret = "";
		}
		if (TextUtils.isEmpty(ugcVideoEndpoint)) {
			ugcVideoEndpoint = "";
		}
		if (TextUtils.isEmpty(ugcVideoBucket)) {
			ugcVideoBucket = "";
		}
		if (TextUtils.isEmpty(ugcImageEndpoint)) {
			ugcImageEndpoint = "";
		}
		if (TextUtils.isEmpty(ugcImageBucket)) {
			ugcImageBucket = "";
		}
		// The last four checks cover the link and id fields; a field added without a check here
		// lets its getter return null.
		if (TextUtils.isEmpty(itunesId)){
			itunesId = "";
		}
		if (TextUtils.isEmpty(officialWeixinUrl)){
			officialWeixinUrl = "";
		}
		if (TextUtils.isEmpty(officialWeiboUrl)){
			officialWeiboUrl = "";
		}
		if (TextUtils.isEmpty(appDownloadUrl)){
			appDownloadUrl = "";
		}
	}

	/**
	 * This only delegates; no field is derived from another.
	 */
	@Override
	public void operateData() {
		super.operateData();
	}

	public String getAliAccessKeyId() {
		return aliAccessKeyId;
	}

	public void setAliAccessKeyId(String aliAccessKeyId) {
		this.aliAccessKeyId = aliAccessKeyId;
	}

	public String getAliAccessKeySecret() {
		return aliAccessKeySecret;
	}

	public void setAliAccessKeySecret(String aliAccessKeySecret) {
		this.aliAccessKeySecret = aliAccessKeySecret;
	}

	public String getUgcVideoEndpoint() {
		return ugcVideoEndpoint;
	}

	public void setUgcVideoEndpoint(String ugcVideoEndpoint) {
		this.ugcVideoEndpoint = ugcVideoEndpoint;
	}

	public String getUgcVideoBucket() {
		return ugcVideoBucket;
	}

	public void setUgcVideoBucket(String ugcVideoBucket) {
		this.ugcVideoBucket = ugcVideoBucket;
	}

	public String getUgcImageEndpoint() {
		return ugcImageEndpoint;
	}

	public void setUgcImageEndpoint(String ugcImageEndpoint) {
		this.ugcImageEndpoint = ugcImageEndpoint;
	}

	public String getUgcImageBucket() {
		return ugcImageBucket;
	}

	public void setUgcImageBucket(String ugcImageBucket) {
		this.ugcImageBucket = ugcImageBucket;
	}

	public String getItunesId() {
		return itunesId;
	}

	public void setItunesId(String itunesId) {
		this.itunesId = itunesId;
	}

	public String getOfficialWeixinUrl() {
		return officialWeixinUrl;
	}

	public void setOfficialWeixinUrl(String officialWeixinUrl) {
		this.officialWeixinUrl = officialWeixinUrl;
	}

	public String getOfficialWeiboUrl() {
		return officialWeiboUrl;
	}

	public void setOfficialWeiboUrl(String officialWeiboUrl) {
		this.officialWeiboUrl = officialWeiboUrl;
	}

	public String getAppDownloadUrl() {
		return appDownloadUrl;
	}

	public void setAppDownloadUrl(String appDownloadUrl) {
		this.appDownloadUrl = appDownloadUrl;
	}
}
