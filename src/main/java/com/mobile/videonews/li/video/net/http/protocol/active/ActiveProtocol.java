/*
 * Response model that adds a homeType string to BaseProtocol; invalidate() turns a null or empty
 * homeType into an empty string so readers never see null, and operateData() only defers to the
 * parent.
 */
package com.mobile.videonews.li.video.net.http.protocol.active;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

public class ActiveProtocol extends BaseProtocol {

    private String homeType;

    @Override
    public void invalidate() {
        super.invalidate();
        //这里初始化数据
        if(TextUtils.isEmpty(homeType)){
            homeType="";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public String getHomeType() {
        return homeType;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }
}
