/*
 * Paged response for a column's video list: a NodeInfo header, a content list and a next-page URL.
 * invalidate() creates a missing node or list and invalidates them. operateData() processes the
 * node, then numbers the videos from 1 with the list size and this response's request id.
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NodeInfo;

import java.util.ArrayList;
import java.util.List;

public class ColumnProtocol extends BaseNextUrlProtocol {

    /**
     * 专辑基本信息
     */
    private NodeInfo nodeInfo;

    /**
     * 列表数据
     */
    private List<ListContInfo> contList;


    @Override
    public void invalidate() {
        super.invalidate();
        if (nodeInfo == null) {
            nodeInfo = new NodeInfo();
        }
        // The node is invalidated even when it was just created, so its own fields get their
        // defaults before operateData() reads them.
        nodeInfo.invalidate();
        if (contList == null) {
            contList = new ArrayList<>();
        }
        for (ListContInfo info : contList) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        nodeInfo.operateData();
        // An empty list leaves the loop with nothing to do; 3 videos get positions 1, 2 and 3,
        // each with count 3.
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo itemInfo = contList.get(i);
            itemInfo.setLogCount(contList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }
}
