/*
 * Holds a batch marker and a list of content entries from a response, and prepares them in two
 * passes. invalidate replaces a null list with an empty one and lets each entry normalize itself.
 * operateData then stamps each entry with the list size, its one-based position and the request id
 * before the entry's own processing, so invalidate must run first.
 */
package com.mobile.videonews.li.video.net.http.protocol.noflowvideo;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class ListContProtocol extends BaseProtocol {
    private String batchNo;
    private List<ListContInfo> contList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (contList == null){
            contList=new ArrayList<>();
        }
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo listContInfo=contList.get(i);
            listContInfo.invalidate();
        }
    }
    @Override
    public void operateData() {
        super.operateData();
        // With three entries, each gets count 3 and they get positions 1, 2 and 3.
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo listContInfo=contList.get(i);
            listContInfo.setLogCount(contList.size());
            listContInfo.setLogPosition(i+1);
            listContInfo.setReqId(getReqId());
            listContInfo.operateData();
        }
    }
    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }
}
