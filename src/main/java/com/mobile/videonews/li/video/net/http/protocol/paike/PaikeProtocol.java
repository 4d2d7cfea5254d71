/*
 * Wraps a single paike video, forwarding invalidate and operateData to it after the base class
 * step. Each forward is guarded, so a response without the video leaves the field null.
 */
package com.mobile.videonews.li.video.net.http.protocol.paike;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeVideoInfo;

public class PaikeProtocol extends BaseProtocol {

	private PaikeVideoInfo paikeVideo;

	@Override
	public void invalidate() {
		super.invalidate();
		if (paikeVideo!= null)
			paikeVideo.invalidate();
	}

	public PaikeVideoInfo getPaikeVideo() {
		return paikeVideo;
	}

	public void setPaikeVideo(PaikeVideoInfo paikeVideo) {
		this.paikeVideo = paikeVideo;
	}

	@Override
	public void operateData() {
		super.operateData();
		if (paikeVideo != null) {
			paikeVideo.operateData();
		}
	}

}
