/*
 * Holds one list of content items; invalidate guarantees a non-null, normalised list, and
 * operateData stamps each item with logging fields before running that item's own operateData.
 */
package com.mobile.videonews.li.video.net.http.protocol.home;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

//热门推荐
public class HotRecomProtocol extends BaseProtocol {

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
            // Each item gets the list size and its 1-based position, so a 3-item list gives
            // positions 1, 2 and 3, each with count 3, plus the request id this protocol holds.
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
