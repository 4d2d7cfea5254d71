/*
 * Wraps a list of HomeInfo nodes: invalidate swaps a null list for an empty one and normalises
 * every node, then operateData runs each node's operateData, so invalidate must be called first.
 */
package com.mobile.videonews.li.video.net.http.protocol.home;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

import java.util.ArrayList;
import java.util.List;

public class HomeProtocol extends BaseProtocol {

    private List<HomeInfo> dataList;

    @Override
    public void invalidate() {
        super.invalidate();

        // With an empty list, both loops do nothing.
        if (dataList == null) {
            dataList = new ArrayList<HomeInfo>();
        }
        for (HomeInfo info : dataList) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        for (HomeInfo info : dataList) {
            info.operateData();
        }
    }

    public List<HomeInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeInfo> dataList) {
        this.dataList = dataList;
    }
}
