/*
 * Holds a list of SpeakInfo entries. invalidate turns a null list into an empty one and
 * invalidates each entry, so getSpeakList returns a non-null list afterwards.
 */
package com.mobile.videonews.li.video.net.http.protocol.mine;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.SpeakInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发声列表
 * 
 * 
 */
public class SpeechListProtocol extends BaseNextUrlProtocol {

	private List<SpeakInfo> speakList;

	@Override
	public void invalidate() {
		super.invalidate();
		if (null == speakList) {
			speakList = new ArrayList<SpeakInfo>();
		}

		for (SpeakInfo speakInfo : speakList) {
			speakInfo.invalidate();
		}
	}

	public List<SpeakInfo> getSpeakList() {
		return speakList;
	}

	public void setSpeakList(List<SpeakInfo> speakList) {
		this.speakList = speakList;
	}

}
