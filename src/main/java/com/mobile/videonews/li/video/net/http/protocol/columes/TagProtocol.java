/*
 * Models a tag page response: the tag itself, its content list and a list of related tag groups,
 * on top of the paging support from BaseNextUrlProtocol. invalidate runs first. It swaps a missing
 * tag or list for an empty one and cascades invalidate into every child, so operateData can then
 * walk them without null checks. operateData stamps each content item with the list size, its
 * one-based position and this response's request id, then lets the item process itself.
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.TagInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * 标签列表
 *
 */
public class TagProtocol extends BaseNextUrlProtocol {

    private TagInfo tagInfo;
    private List<ListContInfo> contList;
    private List<TagRelateListProtocol> relateTagList;


    @Override
    public void invalidate() {
        super.invalidate();
        if (tagInfo==null){
            tagInfo = new TagInfo();
        }
        tagInfo.invalidate();
        if (contList == null) {
            contList = new ArrayList<ListContInfo>();
        }
        for (ListContInfo info : contList) {
            info.invalidate();
        }
        if (relateTagList == null) {
            relateTagList = new ArrayList<TagRelateListProtocol>();
        }
        for (TagRelateListProtocol info : relateTagList) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        tagInfo.operateData();
        // With three items the loop gives positions 1, 2 and 3, each with a count of 3.
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo info = contList.get(i);
            info.setLogCount(contList.size());
            info.setLogPosition(i + 1);
            info.setReqId(getReqId());
            info.operateData();
        }
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }

    public List<TagRelateListProtocol> getRelateTagList() {
        return relateTagList;
    }

    public void setRelateTagList(List<TagRelateListProtocol> relateTagList) {
        this.relateTagList = relateTagList;
    }
}
