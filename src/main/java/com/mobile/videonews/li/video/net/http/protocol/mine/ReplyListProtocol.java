/*
 * Holds a list of ReplyInfo entries. invalidate defaults a missing list to empty, and both
 * lifecycle calls are passed on to every entry.
 */
package com.mobile.videonews.li.video.net.http.protocol.mine;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ReplyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我回复的大家列表
 */
public class ReplyListProtocol extends BaseNextUrlProtocol {

	private List<ReplyInfo> replyedList;

	@Override
	public void invalidate() {
		super.invalidate();
		if (null == replyedList) {
			replyedList = new ArrayList<ReplyInfo>();
		}
		for (ReplyInfo replyInfo : replyedList) {
			replyInfo.invalidate();
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		for (ReplyInfo in : replyedList) {
			in.operateData();
		}
	}

	public List<ReplyInfo> getReplyedList() {
		return replyedList;
	}

	public void setReplyedList(List<ReplyInfo> replyedList) {
		this.replyedList = replyedList;
	}
}
