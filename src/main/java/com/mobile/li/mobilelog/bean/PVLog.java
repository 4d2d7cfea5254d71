package com.mobile.li.mobilelog.bean;

import com.mobile.li.mobilelog.bean.info.sceneInfo.PageInfo;

/**
 * Page view event. The previous user action is the JSON text of the last user-action log.
 */
public class PVLog extends BaseLog {

    private PageInfo pageInfo;

    private String previousUserActionInfo;

    public PVLog() {
        super();
        setLog_type("PV");
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getPreviousUserActionInfo() {
        return previousUserActionInfo;
    }

    public void setPreviousUserActionInfo(String previousUserActionInfo) {
        this.previousUserActionInfo = previousUserActionInfo;
    }
}
