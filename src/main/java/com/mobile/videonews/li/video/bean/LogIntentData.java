/*
 * Serializable pair of the previous user action and the ExpInfo of the clicked object, for use by
 * logging code; besides plain getters and setters, the three-argument constructor chooses which
 * ExpInfo to keep.
 */
package com.mobile.videonews.li.video.bean;

import com.mobile.li.mobilelog.bean.info.sceneInfo.ExpInfo;

import java.io.Serializable;

public class LogIntentData implements Serializable{

	private String preUserAction;//上一操作
	private ExpInfo expInfo;//点击的对象的属性

	public LogIntentData() {
		super();
	}

	/**
	 * preExpInfo wins whenever it is non-null and expInfo is only a fallback, e.g. (action, a,
	 * null) keeps a while (action, a, b) keeps b.
	 */
	public LogIntentData(String preUserAction, ExpInfo expInfo, ExpInfo preExpInfo) {
		super();
		this.preUserAction = preUserAction;
		if (preExpInfo != null) {
			this.expInfo = preExpInfo;
		} else {
			this.expInfo = expInfo;
		}
	}

	public LogIntentData(String preUserAction, ExpInfo preExpInfo) {
		super();
		this.preUserAction = preUserAction;
		this.expInfo = preExpInfo;
	}

	public String getPreUserAction() {
		return preUserAction;
	}

	public void setPreUserAction(String preUserAction) {
		this.preUserAction = preUserAction;
	}

	public ExpInfo getExpInfo() {
		return expInfo;
	}

	public void setExpInfo(ExpInfo expInfo) {
		this.expInfo = expInfo;
	}
}
