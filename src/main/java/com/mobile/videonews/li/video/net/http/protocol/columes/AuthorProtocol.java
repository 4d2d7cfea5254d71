/*
 * Paged response for an author page: user info, that author's videos and a next-page URL.
 * invalidate() makes sure userInfo and contList exist and invalidates them. operateData() relies
 * on that when it processes the user info and numbers each video with its position, the list size
 * and the request id.
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AuthorProtocol extends BaseNextUrlProtocol {

    /**
     * 用户基本信息
     */
    private UserInfo userInfo;
    /**
     * 作者的视频列表
     */
    private List<ListContInfo> contList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        // A missing user is replaced by an empty UserInfo, so the later userInfo.operateData()
        // call cannot hit null.
        userInfo.invalidate();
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
        userInfo.operateData();
        // With 4 videos, the items get positions 1 to 4, each with count 4.
        for (int i = 0; i < contList.size(); i++) {
            ListContInfo itemInfo = contList.get(i);
            itemInfo.setLogCount(contList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setUsesrInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }
}
