/*
 * Holds a list of liked posts. invalidate makes a missing list empty and invalidates each post,
 * and because operateData is not overridden, only the base class's processing runs.
 */
package com.mobile.videonews.li.video.net.http.protocol.mine;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.LikePostInfo;

import java.util.ArrayList;
import java.util.List;

/**  
 * 功能：我的喜欢帖子列表协议
 *  
 */
public class LikePostListProtocol extends BaseNextUrlProtocol {

	private List<LikePostInfo> postList;
	
	@Override
	public void invalidate() {
		super.invalidate();
		// Replacing null with an empty list lets this loop and later getPostList callers skip null
		// checks.
		if (null == postList) {
			postList = new ArrayList<LikePostInfo>();
		}
		for (LikePostInfo likePostInfo : postList) {
			likePostInfo.invalidate();
		}
	}

	public List<LikePostInfo> getPostList() {
		return postList;
	}

	public void setPostList(List<LikePostInfo> postList) {
		this.postList = postList;
	}


}
