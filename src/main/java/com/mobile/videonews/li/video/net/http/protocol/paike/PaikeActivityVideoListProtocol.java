/*
 * Holds three lists of paike videos from a paged response: a general list, a hot list and the
 * user's own list. invalidate treats each list the same way, replacing null with an empty list and
 * then invalidating every entry, so once it has run all three getters return non-null lists.
 */
package com.mobile.videonews.li.video.net.http.protocol.paike;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeVideoInfo;

import java.util.ArrayList;
import java.util.List;

public class PaikeActivityVideoListProtocol extends BaseNextUrlProtocol {
	private List<PaikeVideoInfo> videoList;
    private List<PaikeVideoInfo> hotVideoList;
    private List<PaikeVideoInfo> myVideoList;
	@Override
	public void invalidate() {
		super.invalidate();
		// Checking for null before iterating keeps the for-each loop from throwing when the
		// response omitted this list.
		if (videoList == null) {
			videoList = new ArrayList<PaikeVideoInfo>();
		}
		for (PaikeVideoInfo contInfo : videoList) {
			contInfo.invalidate();
		}

        if (hotVideoList == null) {
            hotVideoList = new ArrayList<PaikeVideoInfo>();
        }
        for (PaikeVideoInfo contInfo : hotVideoList) {
            contInfo.invalidate();
        }

        // An empty list, whether received or just created, skips its loop.
        if (myVideoList == null) {
            myVideoList = new ArrayList<PaikeVideoInfo>();
        }
        for (PaikeVideoInfo contInfo : myVideoList) {
            contInfo.invalidate();
        }
	}
	public List<PaikeVideoInfo> getVideoList() {
		return videoList;
	}

	public void setVideoList(List<PaikeVideoInfo> videoList) {
		this.videoList = videoList;
	}

    public List<PaikeVideoInfo> getHotVideoList() {
        return hotVideoList;
    }

    public void setHotVideoList(List<PaikeVideoInfo> hotVideoList) {
        this.hotVideoList = hotVideoList;
    }

    public List<PaikeVideoInfo> getMyVideoList() {
        return myVideoList;
    }

    public void setMyVideoList(List<PaikeVideoInfo> myVideoList) {
        this.myVideoList = myVideoList;
    }
}
