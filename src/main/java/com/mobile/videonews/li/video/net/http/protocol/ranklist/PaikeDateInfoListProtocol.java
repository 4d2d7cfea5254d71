/*
 * Holds a paged list of PaikeDateInfoProtocol entries. invalidate replaces a null list with an
 * empty one and normalizes each entry, while operateData only runs the base pass and leaves the
 * entries untouched.
 */
package com.mobile.videonews.li.video.net.http.protocol.ranklist;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;

import java.util.ArrayList;
import java.util.List;

public class PaikeDateInfoListProtocol extends BaseNextUrlProtocol {

	private List<PaikeDateInfoProtocol> cycleList;

	@Override
	public void invalidate() {
		super.invalidate();
		// After this, getCycleList never returns null until a setter stores null again.
		if (null == cycleList) {
			cycleList = new ArrayList<PaikeDateInfoProtocol>();
		}

		for (PaikeDateInfoProtocol p : cycleList) {
			p.invalidate();
		}
	}

	@Override
	public void operateData() {
		super.operateData();

	}

	public List<PaikeDateInfoProtocol> getCycleList() {
		return cycleList;
	}

	public void setCycleList(List<PaikeDateInfoProtocol> cycleList) {
		this.cycleList = cycleList;
	}

}
