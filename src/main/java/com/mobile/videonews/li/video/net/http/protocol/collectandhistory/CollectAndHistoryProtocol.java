/*
 * Paged content list response that inherits nextUrl handling from BaseNextUrlProtocol.
 * invalidate() defaults contList to an empty list and invalidates each item. operateData() then
 * gives every item its 1-based position, the list size and this response's request id, and after
 * that runs the item's own operateData().
 */
package com.mobile.videonews.li.video.net.http.protocol.collectandhistory;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class CollectAndHistoryProtocol extends BaseNextUrlProtocol {

    /**
     * 列表数据
     */
    private List<ListContInfo> contList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (contList == null) {
            contList = new ArrayList<ListContInfo>();
        }
        for (ListContInfo listContInfo : contList) {
            listContInfo.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // Relies on invalidate() having run first; a null contList would throw on size().
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo itemInfo = contList.get(i);
            itemInfo.setLogCount(contList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }

    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }

}
