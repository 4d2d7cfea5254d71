/*
 * Holds the fields of one activity as received from the server, all kept as strings except an
 * optional location. invalidate normalises every string field, and operateData adds only the
 * location's own processing to the base step.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class ActivityInfo extends BaseLogProtocol{

	private String activityId;

	private String name;

	private String summary;

	private String link;

	/**
	 * The run status is passed through as text; no values are checked here.
	 */
	private String runStatus;
	private String uploadDesc;

	private String rewardDesc;

	/**
	 * Kept as the server's text rather than parsed as a number, so any format is accepted.
	 */
	private String rewardRatio;

	private String postId;

	/**
	 * The begin, end and close times are stored as raw strings and are not parsed or compared
	 * here.
	 */
	private String beginTime;

	private String endTime;

	private String closeTime;

	private String postHtml;

	private String backgroundImg;
	private String shareUrl;
	private String sharePic;
	private String awardRuleDesc;
	private String adUrl;
	private String adImg;
	/**
	 * This is the only object field, and it stays null when absent, unlike the strings, which
	 * invalidate fills in.
	 */
	private GeoInfo geo;

	private String pv;


	@Override
	public void invalidate() {
		super.invalidate();
		// TextUtils.isEmpty is true for both null and "", so the checks below leave every string
		// field non-null after this method.
		if (TextUtils.isEmpty(activityId)) {
			activityId = "";
		}
		if (TextUtils.isEmpty(name)) {
			name = "";
		}
		if (TextUtils.isEmpty(summary)) {
			summary = "";
		}
		if (TextUtils.isEmpty(link)) {
			link = "";
		}
		if (TextUtils.isEmpty(runStatus)) {
			runStatus = "";
		}
		if (TextUtils.isEmpty(uploadDesc)) {
			uploadDesc = "";
		}
		if (TextUtils.isEmpty(rewardDesc)) {
			rewardDesc = "";
		}
		if (TextUtils.isEmpty(rewardRatio)) {
			rewardRatio = "";
		}
		if (TextUtils.isEmpty(postId)) {
			postId = "";
		}
		if (TextUtils.isEmpty(beginTime)) {
			beginTime = "";
		}
		if (TextUtils.isEmpty(endTime)) {
			endTime = "";
		}
		if (TextUtils.isEmpty(closeTime)) {
			closeTime = "";
		}
		if (TextUtils.isEmpty(postHtml)) {
			postHtml = "";
		}
		if (TextUtils.isEmpty(backgroundImg)) {
			backgroundImg = "";
		}
		if (TextUtils.isEmpty(shareUrl)) {
			shareUrl = "";
		}
		if (TextUtils.isEmpty(sharePic)) {
			sharePic = "";
		}
		if (TextUtils.isEmpty(awardRuleDesc)) {
			awardRuleDesc = "";
		}
		if (TextUtils.isEmpty(adImg)) {
			adImg = "";
		}
		if (TextUtils.isEmpty(adUrl)) {
			adUrl = "";
		}
		// The location is only invalidated, never created, so callers still need a null check on
		// getGeo after both calls.
		if (geo!=null){
			geo.invalidate();
		}
		// pv alone gets "0" instead of an empty string, so a missing or empty view count reads as
		// the text "0".
		if (TextUtils.isEmpty(pv)) {
			pv = "0";
		}

	}

	@Override
	public void operateData() {
		super.operateData();
		// This matches the null check in invalidate, since the location may be absent.
		if (geo!=null){
			geo.operateData();
		}
	}


	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getRunStatus() {
		return runStatus;
	}

	public void setRunStatus(String runStatus) {
		this.runStatus = runStatus;
	}

	public String getRewardDesc() {
		return rewardDesc;
	}

	public String getUploadDesc() {
		return uploadDesc;
	}

	public void setUploadDesc(String uploadDesc) {
		this.uploadDesc = uploadDesc;
	}

	public void setRewardDesc(String rewardDesc) {
		this.rewardDesc = rewardDesc;
	}

	public String getRewardRatio() {
		return rewardRatio;
	}

	public void setRewardRatio(String rewardRatio) {
		this.rewardRatio = rewardRatio;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	public String getPostHtml() {
		return postHtml;
	}

	public void setPostHtml(String postHtml) {
		this.postHtml = postHtml;
	}

	public String getBackgroundImg() {
		return backgroundImg;
	}

	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getSharePic() {
		return sharePic;
	}

	public void setSharePic(String sharePic) {
		this.sharePic = sharePic;
	}

	public String getAwardRuleDesc() {
		return awardRuleDesc;
	}

	public void setAwardRuleDesc(String awardRuleDesc) {
		this.awardRuleDesc = awardRuleDesc;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}

	public String getAdImg() {
		return adImg;
	}

	public void setAdImg(String adImg) {
		this.adImg = adImg;
	}

	public GeoInfo getGeo() {
		return geo;
	}

	public void setGeo(GeoInfo geo) {
		this.geo = geo;
	}

	/**
	 * Returns the server's text, or "0" after invalidate when none was sent.
	 */
	public String getPv() {
		return pv;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}
}
