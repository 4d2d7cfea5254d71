/*
 * Carries the start and end of a ranking period as strings, and invalidate turns a missing bound
 * into an empty string so readers do not get null.
 */
package com.mobile.videonews.li.video.net.http.protocol.ranklist;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class PaikeDateInfoProtocol extends BaseLogProtocol {
	private String rankStart;//排行榜开始周期
	private String rankEnd;//排行榜结束周期

	@Override
	public void invalidate() {
		// TextUtils.isEmpty is true for both null and "", so only a null value actually changes; a
		// value such as " " stays as it is.
		if (TextUtils.isEmpty(rankStart)) {
			rankStart = "";
		}
		if (TextUtils.isEmpty(rankEnd)) {
			rankEnd = "";
		}
	}

	@Override
	public void operateData() {
		super.operateData();
	}

	public String getRankStart() {
		return rankStart;
	}

	public String getRankEnd() {
		return rankEnd;
	}

	public void setRankStart(String rankStart) {
		this.rankStart = rankStart;
	}

	public void setRankEnd(String rankEnd) {
		this.rankEnd = rankEnd;
	}

}
