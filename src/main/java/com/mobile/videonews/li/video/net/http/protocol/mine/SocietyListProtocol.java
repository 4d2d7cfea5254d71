/*
 * Holds a list of SocietyInfo entries. invalidate guarantees the list is non-null (empty when the
 * response had none) and invalidates each entry, while operateData is left to the base class.
 */
package com.mobile.videonews.li.video.net.http.protocol.mine;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.SocietyInfo;

import java.util.ArrayList;
import java.util.List;

public class SocietyListProtocol extends BaseProtocol {

	private List<SocietyInfo> societyList;

	@Override
	public void invalidate() {
		super.invalidate();
		if (null == societyList) {
			societyList = new ArrayList<SocietyInfo>();
		}
		for (SocietyInfo societyInfo : societyList) {
			 societyInfo.invalidate();
		}
	}

	public List<SocietyInfo> getSocietyList() {
		return societyList;
	}

	public void setSocietyList(List<SocietyInfo> societyList) {
		this.societyList = societyList;
	}
	
	

}
