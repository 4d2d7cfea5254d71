/*
 * Holds a title, id and url as strings. invalidate turns each null or empty one into "" after the
 * superclass step, and operateData only calls the superclass.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class QaInfo extends BaseLogProtocol {
	private String title;
	private String qaId;
	private String url;

	/**
	 * No constructor here runs this, so the getters return null until invalidate is called.
	 */
	@Override
	public void invalidate() {
		super.invalidate();
		if (TextUtils.isEmpty(title)) {
			title = "";
		}
		if (TextUtils.isEmpty(qaId)) {
			qaId = "";
		}
		if (TextUtils.isEmpty(url)) {
			url = "";
		}
	}

	@Override
	public void operateData() {
		super.operateData();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getQaId() {
		return qaId;
	}

	public void setQaId(String qaId) {
		this.qaId = qaId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
