/*
 * Lazy singleton that loads the cached ConfigInfo under "CONFIG_INFO" on the first getInstance
 * call and serves the download, Weibo and Weixin links from it.
 */
package com.mobile.videonews.li.video.tv.layout;

import com.mobile.videonews.li.video.store.ProtocolCache;
import com.mobile.videonews.li.video.net.http.protocol.common.ConfigInfo;

public class AppConfig {

    private static ConfigInfo configInfo;
    private static AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            configInfo = (ConfigInfo) ProtocolCache.loadLogProtocol("CONFIG_INFO", ConfigInfo.class);
        }
        return instance;
    }

    public String getAppDownloadUrl() {
        // Reads the copy loaded in getInstance, which is never reloaded afterwards.
        return configInfo.getAppDownloadUrl();
    }

    public String getWeiboUrl() {
        return configInfo.getOfficialWeiboUrl();
    }

    public String getWeixinUrl() {
        return configInfo.getOfficialWeixinUrl();
    }
}
