/*
 * Holds an album: its id, its name and its content items. invalidate fills in an empty id, name
 * and list and invalidates each item. operateData needs this because it reads the list without
 * checking for null.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

import java.util.ArrayList;
import java.util.List;

public class AlbumInfo extends BaseLogProtocol{
	private String albumId;
	private List<ListContInfo> contList;
	private String name;

	@Override
	public void invalidate() {
		super.invalidate();
		if (TextUtils.isEmpty(albumId)) {
			albumId = "";
		}
		if (TextUtils.isEmpty(name)) {
			name = "";
		}
		if (contList==null){
			contList = new ArrayList<>();
		}
		for (ListContInfo item : contList) {
			item.invalidate();
		}
	}

	@Override
	public void operateData() {
		super.operateData();
		// Each item is stamped with the list size, its one-based position and the album's request
		// id; for example, the first of four gets position 1 and count 4.
		for (int i = 0; i < contList.size(); i++) {
			ListContInfo info = contList.get(i);
			info.setLogCount(contList.size());
			info.setLogPosition(i + 1);
			info.setReqId(getReqId());
			info.operateData();
		}
	}

	public String getAlbumId() {
		return albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public List<ListContInfo> getContList() {
		return contList;
	}

	public void setContList(List<ListContInfo> contList) {
		this.contList = contList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
