/*
 * Pairs an ExpInfo with an area id string; invalidate() turns a null or empty area_id into "",
 * while expInfo is neither created nor checked and can stay null.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.li.mobilelog.bean.info.sceneInfo.ExpInfo;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class ExpAreaInfo extends BaseLogProtocol {

    private ExpInfo expInfo;
    private String area_id;

    public ExpAreaInfo() {
    }

    /**
     * Stores both arguments as given; invalidate() is still needed to turn a null area_id into "".
     */
    public ExpAreaInfo(ExpInfo expInfo, String area_id) {
        this.expInfo = expInfo;
        this.area_id = area_id;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(area_id)) {
            area_id = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public ExpInfo getExpInfo() {
        return expInfo;
    }

    public void setExpInfo(ExpInfo expInfo) {
        this.expInfo = expInfo;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
