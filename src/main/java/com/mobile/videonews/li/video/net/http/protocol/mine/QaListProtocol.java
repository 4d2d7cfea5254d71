/*
 * Holds a list of QaInfo entries. invalidate swaps a null list for an empty one and invalidates
 * each entry, while operateData is left entirely to the base class.
 */
package com.mobile.videonews.li.video.net.http.protocol.mine;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.QaInfo;

import java.util.ArrayList;
import java.util.List;

public class QaListProtocol extends BaseProtocol {

	private List<QaInfo> qaList;

	@Override
	public void invalidate() {
		super.invalidate();
		if (null == qaList) {
			qaList = new ArrayList<QaInfo>();
		}
		for (QaInfo qaInfo : qaList) {
			qaInfo.invalidate();
		}
	}

	public List<QaInfo> getQaList() {
		return qaList;
	}

	public void setQaList(List<QaInfo> qaList) {
		this.qaList = qaList;
	}

}
