/*
 * Holds one reply as strings, an optional UserInfo and PostInfo, and favor and hate flags.
 * invalidate normalizes the string fields and passes down into the nested objects only when they
 * are present. operateData does the same for both nested objects.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class ReplyInfo extends BaseLogProtocol {

	private String commentId;// 评论ID
	private String type;// 类型
	private String content;// 评论内容
	private String pubTime;// 时间
	private UserInfo userInfo;
	private PostInfo postInfo;// 图文 帖子内容
	private String replyedContent;// 被回复的内容
	/**
	 * These counts are kept as strings. invalidate defaults them to "0" rather than "", so a
	 * missing count reads as zero: null or "" becomes "0", while "12" is kept.
	 */
	private String topTimes;
	private String stepTimes;
	/**
	 * isFavor and isHate are plain booleans that invalidate never touches. They start false.
	 */
	private boolean isFavor;
	private boolean isHate;

	@Override
	public void invalidate() {
		super.invalidate();
		// Each null or empty string field becomes "" here, except the two counts below.
		if (TextUtils.isEmpty(commentId)) {
			commentId = "";
		}
		if (TextUtils.isEmpty(type)) {
			type = "";
		}
		if (TextUtils.isEmpty(content)) {
			content = "";
		}
		if (TextUtils.isEmpty(pubTime)) {
			pubTime = "";
		}
		if (TextUtils.isEmpty(replyedContent)) {
			replyedContent = "";
		}
		// userInfo and postInfo are never created here, so their getters can still return null
		// after invalidate, and callers must check.
		if (userInfo != null) {
			userInfo.invalidate();
		}
		if (postInfo != null) {
			postInfo.invalidate();
		}
		if (TextUtils.isEmpty(topTimes)) {
			topTimes = "0";
		}
		if (TextUtils.isEmpty(stepTimes)) {
			stepTimes = "0";
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		// The same null guards as invalidate are used, so a reply with no user or post passes
		// through operateData without error.
		if (userInfo != null) {
			userInfo.operateData();
		}
		if (postInfo != null) {
			postInfo.operateData();
		}
	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPubTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getReplyedContent() {
		return replyedContent;
	}

	public void setReplyedContent(String replyedContent) {
		this.replyedContent = replyedContent;
	}

	public PostInfo getPostInfo() {
		return postInfo;
	}

	public void setPostInfo(PostInfo postInfo) {
		this.postInfo = postInfo;
	}

	public boolean isFavor() {
		return isFavor;
	}

	public void setFavor(boolean favor) {
		isFavor = favor;
	}

	public boolean isHate() {
		return isHate;
	}

	public void setHate(boolean hate) {
		isHate = hate;
	}

	public String getTopTimes() {
		return topTimes;
	}

	public void setTopTimes(String topTimes) {
		this.topTimes = topTimes;
	}

	public String getStepTimes() {
		return stepTimes;
	}

	public void setStepTimes(String stepTimes) {
		this.stepTimes = stepTimes;
	}
}
