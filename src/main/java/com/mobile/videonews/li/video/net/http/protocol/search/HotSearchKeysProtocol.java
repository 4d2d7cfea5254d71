/*
 * Holds the hot search keyword strings. invalidate only makes sure the list is not null, and
 * operateData adds nothing beyond the base pass.
 */
package com.mobile.videonews.li.video.net.http.protocol.search;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

import java.util.ArrayList;
import java.util.List;

public class HotSearchKeysProtocol extends BaseProtocol{
	private List<String> keys;//关键字集合


	@Override
	public void invalidate() {
		super.invalidate();
		// After this, getKeys returns an empty list rather than null when the response carried no
		// keys.
		if(null == keys){
			keys = new ArrayList<String>();
		}
		for(String t : keys){
			if(TextUtils.isEmpty(t)){
				
			}
		}
		
	}

	@Override
	public void operateData() {
		super.operateData();

	}

	public List<String> getKeys() {
		return keys;
	}

	public void setKeys(List<String> keys) {
		this.keys = keys;
	}
	

}
