/*
 * Carries one exposure event. The constructor fixes log_type to "Exp", and the caller sets the
 * page and the exposed item groups afterwards. setExpItemsInfo keeps the list it is given, so
 * later changes the caller makes to that list show in this log.
 */
package com.mobile.li.mobilelog.bean;

import com.mobile.li.mobilelog.bean.info.ExpItemsInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.PageInfo;

import java.util.List;

/**
 * Exposure event: the page and the areas and items shown on it.
 */
public class ExpLog extends BaseLog {

    private PageInfo pageInfo;

    private List<ExpItemsInfo> expItemsInfo;

    public ExpLog() {
        super();
        setLog_type("Exp");
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<ExpItemsInfo> getExpItemsInfo() {
        return expItemsInfo;
    }

    public void setExpItemsInfo(List<ExpItemsInfo> expItemsInfo) {
        this.expItemsInfo = expItemsInfo;
    }
}
