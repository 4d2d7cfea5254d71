/*
 * Serializable holder for the scene a play happened in: the scene id, page name, referring page,
 * page type and the page's area info. No constructor sets anything, so each field stays null until
 * its setter runs. The accessors are plain getter and setter pairs with no checks.
 */
package com.mobile.videonews.li.video.tv.player.model;

import com.mobile.li.mobilelog.bean.info.sceneInfo.AreaInfo;

import java.io.Serializable;

/**
 * PlaySceneInfo 用于记录播放时的场景信息
 */
public class PlaySceneInfo implements Serializable {
    private String sceneId;//场景id
    private String pageName;//页面名称
    private String refer;//页面来源
    private String pageType;//页面类型
    private AreaInfo areaInfo;//页面模块信息

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }
}
