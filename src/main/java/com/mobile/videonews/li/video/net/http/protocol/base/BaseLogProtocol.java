/*
 * Base for response models that feed logging: a request id, a list of experiment areas, and a
 * 1-based position plus total count within a list. invalidate() fills null fields with empty
 * defaults and invalidates each area. Parent models set position, count and reqId on a child
 * before calling the child's operateData().
 */
package com.mobile.videonews.li.video.net.http.protocol.base;

import android.text.TextUtils;

import com.mobile.li.mobilelog.bean.info.sceneInfo.ExpInfo;
import com.mobile.videonews.li.sdk.callback.DataRefreshable;
import com.mobile.videonews.li.video.net.http.protocol.common.ExpAreaInfo;

import java.util.ArrayList;
import java.util.List;

public class BaseLogProtocol implements DataRefreshable {

    /**
     * Request id, which parent lists copy onto their items; after invalidate() it is never null.
     */
    private String reqId;

    private List<ExpAreaInfo> areaList;

    /**
     * 榜单的位置
     */
    private int logPosition;

    /**
     * 榜单的总数
     */
    private int logCount;


    @Override
    public void invalidate() {
        if (TextUtils.isEmpty(reqId)) {
            reqId = "";
        }
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        for (ExpAreaInfo info : areaList) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {

    }

    /**
     * Returns the ExpInfo of the first area whose id equals area. A null or empty area, or no
     * match, gives null. If areaList is still null because invalidate() has not run, this throws.
     */
    public ExpInfo getExpInfo(String area) {
        if (!TextUtils.isEmpty(area)) {
            for (ExpAreaInfo info : areaList) {
                if (area.equals(info.getArea_id())) {
                    return info.getExpInfo();
                }
            }
        }
        return null;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public List<ExpAreaInfo> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<ExpAreaInfo> areaList) {
        this.areaList = areaList;
    }

    public int getLogPosition() {
        return logPosition;
    }

    public void setLogPosition(int logPosition) {
        this.logPosition = logPosition;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }
}
