/*
 * Collects the parts of a paged paike listing: content entries, activities with a banner name,
 * story entries and a story insert index kept as a string. invalidate gives every list and string
 * a non-null value and invalidates the entries. operateData then processes contents, activities
 * and stories in that order, relying on those lists being non-null.
 */
package com.mobile.videonews.li.video.net.http.protocol.paike;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ActivityInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeLocContInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页
 */
public class PaikeListProtocol extends BaseNextUrlProtocol {
	private List<PaikeListContInfo> contList;
	private List<ActivityInfo> activityList;
	private String activityBannerName;
	private List<PaikeLocContInfo> storyList;
	private String insertStoryIdx;
	@Override
	public void invalidate() {
		super.invalidate();
		if (contList == null) {
			contList = new ArrayList<PaikeListContInfo>();
		}
		for (PaikeListContInfo contInfo : contList) {
			contInfo.invalidate();
		}

		if (activityList == null) {
			activityList = new ArrayList<ActivityInfo>();
		}
		for (ActivityInfo activityInfo : activityList) {
			activityInfo.invalidate();
		}

		// TextUtils.isEmpty is true for both null and an empty string, so after this step the name
		// is never null; an empty name stays empty.
		if (TextUtils.isEmpty(activityBannerName)) {
			activityBannerName = "";
		}

		if (storyList == null) {
            storyList = new ArrayList<PaikeLocContInfo>();
        }
        for (PaikeLocContInfo storyInfo : storyList) {
            storyInfo.invalidate();
        }

		// The index stays a string; a missing index ends up as the empty string rather than null.
		if (TextUtils.isEmpty(insertStoryIdx)) {
			insertStoryIdx = "";
		}

	}

	@Override
	public void operateData() {
		super.operateData();
		// Iterates the lists as invalidate left them; a list set to null through a setter after
		// invalidate would throw here.
		for (PaikeListContInfo paikeListContInfo : contList) {
			paikeListContInfo.operateData();
		}
		for (ActivityInfo activityInfo : activityList) {
			activityInfo.operateData();
		}

		for (PaikeLocContInfo paikeLocContInfo : storyList) {
            paikeLocContInfo.operateData();
		}
	}

	public List<PaikeListContInfo> getContList() {
		return contList;
	}

	public void setContList(List<PaikeListContInfo> contList) {
		this.contList = contList;
	}

	public List<ActivityInfo> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<ActivityInfo> activityList) {
		this.activityList = activityList;
	}

	public String getActivityBannerName() {
		return activityBannerName;
	}

	public void setActivityBannerName(String activityBannerName) {
		this.activityBannerName = activityBannerName;
	}

    public List<PaikeLocContInfo> getStoryList() {
        return storyList;
    }

    public void setStoryList(List<PaikeLocContInfo> storyList) {
        this.storyList = storyList;
    }

	public String getInsertStoryIdx() {
		return insertStoryIdx;
	}

	public void setInsertStoryIdx(String insertStoryIdx) {
		this.insertStoryIdx = insertStoryIdx;
	}
}
