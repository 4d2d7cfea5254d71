/*
 * Describes one related tag group inside a tag page: its id, its name and the content shown under
 * it. invalidate turns a null or empty id or name into an empty string and a null list into an
 * empty one, then invalidates each item. operateData relies on that list existing. Each item is
 * then given the list size, its one-based position and the request id inherited from
 * BaseLogProtocol.
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * 标签列表
 *
 */
public class TagRelateListProtocol extends BaseLogProtocol {

    private String tagId;
    private String name;
    private List<ListContInfo> contList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(tagId)) {
            tagId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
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
        // Positions start at 1, so the second of five items logs position 2 with count 5; an empty
        // list leaves the loop at once.
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo info = contList.get(i);
            info.setLogCount(contList.size());
            info.setLogPosition(i + 1);
            info.setReqId(getReqId());
            info.operateData();
        }
    }

    public String getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }


    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }
}
