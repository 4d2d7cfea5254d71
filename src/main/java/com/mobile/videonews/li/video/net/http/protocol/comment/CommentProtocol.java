/*
 * Wraps a single comment returned by the comment endpoint and passes invalidate and operateData
 * through to it only when it is present, so a response without a comment leaves getCommentInfo
 * returning null.
 */
package com.mobile.videonews.li.video.net.http.protocol.comment;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CommentInfo;

/**
 * 评论接口协议
 */
public class CommentProtocol extends BaseProtocol {

	private CommentInfo commentInfo;

	@Override
	public void invalidate() {
		super.invalidate();
		if(commentInfo!=null){
			commentInfo.invalidate();
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		if(commentInfo!=null){
			commentInfo.operateData();
		}
	}
	public CommentInfo getCommentInfo() {
		return commentInfo;
	}

	public void setCommentInfo(CommentInfo commentInfo) {
		this.commentInfo = commentInfo;
	}

	
}
