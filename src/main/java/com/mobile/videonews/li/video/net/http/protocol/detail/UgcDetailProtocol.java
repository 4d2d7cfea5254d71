/*
 * Holds the detail response for a UgcContentInfo entry, with its post, next items and related
 * entries. invalidate replaces each null field with an empty object or list and invalidates every
 * member. operateData then relies on postInfo and relateConts being non-null, so it must run after
 * invalidate.
 */
package com.mobile.videonews.li.video.net.http.protocol.detail;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NextInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PostInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.UgcContentInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * UGC详情协议
 */
public class UgcDetailProtocol extends BaseProtocol {
    private UgcContentInfo content;
    private List<NextInfo> nextInfos;
    private PostInfo postInfo;
    private List<ListContInfo> relateConts;

    @Override
    public void invalidate() {
        super.invalidate();
        if(content==null){
            content = new UgcContentInfo();
        }
        content.invalidate();
        if(postInfo == null){
            postInfo = new PostInfo();
        }
        postInfo.invalidate();
        if(relateConts == null){
            relateConts = new ArrayList<>();
        }
        for(ListContInfo listContInfo : relateConts){
            listContInfo.invalidate();
        }
        if(nextInfos == null){
            nextInfos = new ArrayList<>();
        }
        for(NextInfo nextInfo : nextInfos){
            nextInfo.invalidate();
        }
    }

    /**
     * Passes the request id to the post and to each related item, numbering related items from 1
     * with the list size as the count. Every related item also gets forward type "10". content and
     * nextInfos are not touched here.
     */
    @Override
    public void operateData() {
        super.operateData();
        postInfo.setReqId(getReqId());
        postInfo.operateData();
        for(int i=0;i<relateConts.size();i++){
            ListContInfo listContInfo = relateConts.get(i);
            listContInfo.setLogCount(relateConts.size());
            listContInfo.setLogPosition(i+1);
            listContInfo.setReqId(getReqId());
            listContInfo.setForwordType("10");
            listContInfo.operateData();
        }
    }

    public UgcDetailProtocol() {
    }

    /**
     * Goes through setContent, which stores the reference as given.
     */
    public UgcDetailProtocol(UgcContentInfo content) {
        setContent(content);
    }

    /**
     * setContent stores the new object before content is dereferenced, so the user info is set on
     * that new content.
     */
    public UgcDetailProtocol(UserInfo userInfo) {
        setContent(new UgcContentInfo());
        content.setUserInfo(userInfo);
    }

    public List<NextInfo> getNextInfos() {
        return nextInfos;
    }

    public void setNextInfos(List<NextInfo> nextInfos) {
        this.nextInfos = nextInfos;
    }

    public UgcContentInfo getContent() {
        return content;
    }

    public void setContent(UgcContentInfo content) {
        this.content = content;
    }

    public PostInfo getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;
    }

    public List<ListContInfo> getRelateConts() {
        return relateConts;
    }

    public void setRelateConts(List<ListContInfo> relateConts) {
        this.relateConts = relateConts;
    }

}
