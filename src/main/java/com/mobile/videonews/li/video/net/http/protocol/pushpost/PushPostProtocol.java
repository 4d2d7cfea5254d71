/*
 * Wraps a single PostInfo in a protocol response. Both lifecycle passes, invalidate and
 * operateData, run the base class first and then forward to the post, skipping it when no post is
 * set.
 */
package com.mobile.videonews.li.video.net.http.protocol.pushpost;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.PostInfo;

public class PushPostProtocol extends BaseProtocol {
	private PostInfo postInfo;

	@Override
	public void invalidate() {
		super.invalidate();
		if (null != postInfo) {
			postInfo.invalidate();
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		if (null != postInfo) {
			postInfo.operateData();
		}
	}

	public PostInfo getPostInfo() {
		return postInfo;
	}

	public void setPostInfo(PostInfo postInfo) {
		this.postInfo = postInfo;
	}

}
