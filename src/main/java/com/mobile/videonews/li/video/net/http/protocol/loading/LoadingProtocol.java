/*
 * Holds the parts of the loading-page response (LoadingInfo, StaticHtmls, VersionInfo, ConfigInfo,
 * PaikeMapInfo, AppShareInfo and QupaiResInfo) and passes the two lifecycle calls, invalidate and
 * operateData, on to each part. Both overrides call the superclass first and then visit the seven
 * fields in the same fixed order, skipping any that are null. Unlike the list protocols, nothing
 * here fills a missing field with a default. Callers of the getters must therefore expect null for
 * any part the response did not carry.
 */
package com.mobile.videonews.li.video.net.http.protocol.loading;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.AppShareInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.ConfigInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.LoadingInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeMapInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.QupaiResInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.StaticHtmls;
import com.mobile.videonews.li.video.net.http.protocol.common.VersionInfo;

/**
 * 
 * 功能：获取loading页协议
 * 
 */
public class LoadingProtocol extends BaseProtocol {

	private LoadingInfo loadingInfo;
	
	private StaticHtmls staticHtmls;
	
	private VersionInfo versionInfo;
	
	private ConfigInfo configInfo;
	
	private PaikeMapInfo paikeMapInfo;
	
	private AppShareInfo appShareInfo;
	
	private QupaiResInfo qupaiRes;
	
	

	@Override
	public void invalidate() {
		super.invalidate();
		if (null != loadingInfo) {
			loadingInfo.invalidate();
		}
		if (null != staticHtmls) {
			staticHtmls.invalidate();
		}
		if (null != versionInfo) {
			versionInfo.invalidate();
		}
		if (null != configInfo) {
			configInfo.invalidate();
		}
		if (null != paikeMapInfo) {
			paikeMapInfo.invalidate();
		}
		if (null != appShareInfo) {
			appShareInfo.invalidate();
		}
		if(null !=qupaiRes){
			qupaiRes.invalidate();
		}
	}
	
	
	
	@Override
	public void operateData() {
		super.operateData();
		if (null != loadingInfo) {
			loadingInfo.operateData();
		}
		if (null != staticHtmls) {
			staticHtmls.operateData();
		}
		if (null != versionInfo) {
			versionInfo.operateData();
		}
		if (null != configInfo) {
			configInfo.operateData();
		}
		if (null != paikeMapInfo) {
			paikeMapInfo.operateData();
		}
		if (null != appShareInfo) {
			appShareInfo.operateData();
		}
		if(null !=qupaiRes){
			qupaiRes.operateData();
		}
	}



	public LoadingInfo getLoadingInfo() {
		return loadingInfo;
	}

	public void setLoadingInfo(LoadingInfo loadingInfo) {
		this.loadingInfo = loadingInfo;
	}

	public StaticHtmls getStaticHtmls() {
		return staticHtmls;
	}

	public void setStaticHtmls(StaticHtmls staticHtmls) {
		this.staticHtmls = staticHtmls;
	}

	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(VersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}

	public ConfigInfo getConfigInfo() {
		return configInfo;
	}

	public void setConfigInfo(ConfigInfo configInfo) {
		this.configInfo = configInfo;
	}

	public PaikeMapInfo getPaikeMapInfo() {
		return paikeMapInfo;
	}

	public void setPaikeMapInfo(PaikeMapInfo paikeMapInfo) {
		this.paikeMapInfo = paikeMapInfo;
	}

	public AppShareInfo getAppShareInfo() {
		return appShareInfo;
	}

	public void setAppShareInfo(AppShareInfo appShareInfo) {
		this.appShareInfo = appShareInfo;
	}



	public QupaiResInfo getQupaiRes() {
		return qupaiRes;
	}



	public void setQupaiRes(QupaiResInfo qupaiRes) {
		this.qupaiRes = qupaiRes;
	}

	
	
}
