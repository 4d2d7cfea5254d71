/*
 * Holds one list of content items: invalidate ensures a non-null list with each item normalised,
 * then operateData gives each item logging fields before calling its operateData.
 */
package com.mobile.videonews.li.video.net.http.protocol.homenewest;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeNewContsProtocol extends BaseProtocol {

    private List<ListContInfo> contList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (contList == null) {
            contList = new ArrayList<ListContInfo>();
        }
        for (ListContInfo info : contList) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo listContInfo = contList.get(i);
            // Count is the full list size and position starts at 1, so in a 5-item list the last
            // item gets position 5; the protocol's request id is copied onto every item.
            listContInfo.setLogCount(contList.size());
            listContInfo.setLogPosition(i + 1);
            listContInfo.setReqId(getReqId());
            listContInfo.operateData();
        }
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }
}
