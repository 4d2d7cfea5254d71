/*
 * Holds an objectType string, an ObjectInfo and favor and hate flags. invalidate defaults the type
 * and makes sure objectInfo exists and is normalized.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class SpeakInfo extends BaseLogProtocol {
	private String objectType;// 评论的对象类型，默认 "0"
	private ObjectInfo objectInfo;
	private boolean isFavor;
	private boolean isHate;

	@Override
	public void invalidate() {
		super.invalidate();

		if (TextUtils.isEmpty(objectType)) {
			objectType = "0";
		}
		// objectInfo is created when missing and then invalidated either way, so getObjectInfo is
		// non-null after invalidate. operateData does not pass down into it.
		if (objectInfo == null) {
			objectInfo = new ObjectInfo();
		}
		objectInfo.invalidate();
	}

	@Override
	public void operateData() {
		super.operateData();
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public ObjectInfo getObjectInfo() {
		return objectInfo;
	}

	public void setObjectInfo(ObjectInfo objectInfo) {
		this.objectInfo = objectInfo;
	}

	public boolean isFavor() {
		return isFavor;
	}

	public void setFavor(boolean favor) {
		isFavor = favor;
	}

	public boolean isHate() {
		return isHate;
	}

	public void setHate(boolean hate) {
		isHate = hate;
	}
}
