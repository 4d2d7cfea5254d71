/*
 * An album with its id, name and video list, built on BaseLogProtocol so that it can itself be
 * numbered inside a parent list. invalidate() defaults the strings and the list to empty values
 * and invalidates each video. operateData() then numbers the videos from 1, gives each one the
 * list size and the album's own request id, and runs each video's operateData().
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class AlbumProtocol extends BaseLogProtocol {

    /**
     * 合辑id
     */
    private String albumId;

    /**
     * 合辑名称
     */
    private String name;

    /**
     * 合辑视频列表
     */
    private List<ListContInfo> contList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(albumId)) {
            albumId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (contList == null) {
            contList = new ArrayList<>();
        }
        for (ListContInfo listContInfo : contList) {
            listContInfo.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // getReqId() reads this album's reqId. When the album sits in ColumnHomeProtocol's
        // albumList, the parent sets that value just before this call, so the videos inherit the
        // parent's id.
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo itemInfo = contList.get(i);
            itemInfo.setLogCount(contList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }
    }


    public String getAlbumId() {
        return albumId;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
