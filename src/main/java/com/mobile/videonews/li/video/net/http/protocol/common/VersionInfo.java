/*
 * Holds a version code and a package address. invalidate normalises only address, so
 * getVersionCode can still return null afterwards.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

/**
 * 版本信息：版本号与安装包地址
 */
public class VersionInfo extends BaseLogProtocol {

    private String versionCode;

    private String address;

    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getAddress() {
        return address;
    }
}
