/*
 * Holds a paged list of paike videos, a paike message and a local upload description. invalidate
 * makes all three non-null, using an empty string, an empty list and a new message object, and
 * invalidates the videos and the message. operateData processes each video after the base step.
 */
package com.mobile.videonews.li.video.net.http.protocol.paike;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeMsg;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeVideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class PaikeVideoListProtocol extends BaseNextUrlProtocol {
	private List<PaikeVideoInfo> videoList;
    private PaikeMsg paikeMsg;
	private String localUgcUploadDesc;

	@Override
	public void invalidate() {
		super.invalidate();
		if (TextUtils.isEmpty(localUgcUploadDesc)) {
			localUgcUploadDesc = "";
		}
		if (videoList == null) {
			videoList = new ArrayList<PaikeVideoInfo>();
		}
		for (PaikeVideoInfo contInfo : videoList) {
			contInfo.invalidate();
		}
        // A new PaikeMsg is created when none was received, so after invalidate the message is
        // present and is invalidated like a received one.
        if (paikeMsg == null) {
            paikeMsg = new PaikeMsg();
        }
        paikeMsg.invalidate();
	}

	@Override
	public void operateData() {
		super.operateData();
		for (PaikeVideoInfo paikeVideoInfo : videoList) {
			paikeVideoInfo.operateData();
		}
	}

	public List<PaikeVideoInfo> getVideoList() {
		return videoList;
	}

	public void setVideoList(List<PaikeVideoInfo> videoList) {
		this.videoList = videoList;
	}

    public PaikeMsg getPaikeMsg() {
        return paikeMsg;
    }

    public void setPaikeMsg(PaikeMsg paikeMsg) {
        this.paikeMsg = paikeMsg;
    }

	public void setLocalUgcUploadDesc(String localUgcUploadDesc) {
		this.localUgcUploadDesc = localUgcUploadDesc;
	}

	public String getLocalUgcUploadDesc() {
		return localUgcUploadDesc;
	}
}
