/*
 * Holds six URL strings. invalidate turns each null or empty one into "" after the superclass
 * step, and operateData only calls the superclass.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class QupaiResInfo extends BaseLogProtocol {
	private String fontUrl;
	private String gifUrl;
	private String mvUrl;
	private String musicUrl;
	private String captionGifUrl;
	private String faceGifUrl;

	/**
	 * Unlike PaikeVideoInfo, no constructor here runs invalidate, so a new instance returns null
	 * from each getter until invalidate is called. Setters can also store null or "" again, and
	 * only the next invalidate turns those into "".
	 */
	@Override
	public void invalidate() {
		super.invalidate();
		if (TextUtils.isEmpty(fontUrl)) {
			fontUrl = "";
		}
		if (TextUtils.isEmpty(gifUrl)) {
			gifUrl = "";
		}
		if (TextUtils.isEmpty(mvUrl)) {
			mvUrl = "";
		}
		if (TextUtils.isEmpty(musicUrl)) {
			musicUrl = "";
		}
		if (TextUtils.isEmpty(captionGifUrl)) {
			captionGifUrl = "";
		}
		if (TextUtils.isEmpty(faceGifUrl)) {
			faceGifUrl = "";
		}
	}

	/**
	 * There are no nested objects to pass down to, so only the superclass step runs.
	 */
	@Override
	public void operateData() {
		super.operateData();
	}

	public String getFontUrl() {
		return fontUrl;
	}

	public void setFontUrl(String fontUrl) {
		this.fontUrl = fontUrl;
	}

	public String getGifUrl() {
		return gifUrl;
	}

	public void setGifUrl(String gifUrl) {
		this.gifUrl = gifUrl;
	}

	public String getMvUrl() {
		return mvUrl;
	}

	public void setMvUrl(String mvUrl) {
		this.mvUrl = mvUrl;
	}

	public String getMusicUrl() {
		return musicUrl;
	}

	public void setMusicUrl(String musicUrl) {
		this.musicUrl = musicUrl;
	}

	public String getCaptionGifUrl() {
		return captionGifUrl;
	}

	public void setCaptionGifUrl(String captionGifUrl) {
		this.captionGifUrl = captionGifUrl;
	}

	public String getFaceGifUrl() {
		return faceGifUrl;
	}

	public void setFaceGifUrl(String faceGifUrl) {
		this.faceGifUrl = faceGifUrl;
	}
}
