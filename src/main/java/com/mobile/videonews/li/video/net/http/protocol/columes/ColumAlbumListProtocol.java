/*
 * Paged response for one album: an AlbumInfoProtocol header plus the album's video list.
 * invalidate() creates missing members and invalidates them. operateData() runs the header's
 * processing, then numbers each video from 1 with the list size and this response's request id.
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class ColumAlbumListProtocol extends BaseNextUrlProtocol {

    /**
     * 合辑基本信息
     */
    private AlbumInfoProtocol albumInfo;

    /**
     * 该合辑下的视频列表
     */
    private List<ListContInfo> contList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (albumInfo == null) {
            albumInfo = new AlbumInfoProtocol();
        }
        // The call cascades, so the header's albumId, name, reqId and areaList are defaulted as
        // well.
        albumInfo.invalidate();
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
        // The header is processed before the list; the loop below needs a non-null contList, which
        // invalidate() guarantees.
        albumInfo.operateData();
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo itemInfo = contList.get(i);
            itemInfo.setLogCount(contList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }
    }

    public AlbumInfoProtocol getAlbumInfo() {
        return albumInfo;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setAlbumInfo(AlbumInfoProtocol albumInfo) {
        this.albumInfo = albumInfo;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }
}
