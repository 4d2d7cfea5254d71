/*
 * Wraps a single post and passes invalidate and operateData through to it after the base class
 * step. Both are skipped when no post was received, so getPost may return null.
 */
package com.mobile.videonews.li.video.net.http.protocol.post;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.PostInfo;

public class PostDetailProtocol extends BaseProtocol {

	private PostInfo post;

	@Override
	public void invalidate() {
		super.invalidate();
		if (post != null)
			post.invalidate();
	}

	@Override
	public void operateData() {
		super.operateData();
		if (post != null)
			post.operateData();
	}

	public PostInfo getPost() {
		return post;
	}

	public void setPost(PostInfo post) {
		this.post = post;
	}

}
