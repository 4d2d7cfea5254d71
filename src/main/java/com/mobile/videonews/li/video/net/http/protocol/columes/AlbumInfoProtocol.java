/*
 * Basic album details, an id and a name, carried with the logging fields of BaseLogProtocol.
 * invalidate() first lets the parent default reqId and areaList, then turns a null or empty
 * albumId or name into an empty string. operateData() adds nothing beyond the parent.
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class AlbumInfoProtocol extends BaseLogProtocol {

    /**
     * 合辑ID
     */
    private String albumId;

    /**
     * 合辑名称
     */
    private String name;

    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(albumId)) {
            albumId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getName() {
        return name;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
