/*
 * A BaseProtocol response bean that carries the server's VersionInfo and one string, updateTip.
 * Both fields start null and are only read and written through the plain getters and setters.
 */
package com.mobile.videonews.li.video.tv.model;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.VersionInfo;

/**
 * 版本信息与已下载安装包的路径
 */
public class AppVersionProtocol extends BaseProtocol {

    private VersionInfo versionInfo;

    private String updateTip;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public String getUpdateTip() {
        return updateTip;
    }

    public void setUpdateTip(String updateTip) {
        this.updateTip = updateTip;
    }
}
