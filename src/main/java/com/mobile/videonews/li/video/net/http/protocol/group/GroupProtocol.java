/*
 * Holds a list of community entries. invalidate replaces a null list with an empty one and
 * invalidates each entry. operateData, which needs that non-null list, then runs each entry's
 * operateData without setting a position or request id.
 */
package com.mobile.videonews.li.video.net.http.protocol.group;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CommunityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组Page
 */
public class GroupProtocol extends BaseProtocol {
    private List<CommunityInfo> communityList;

    @Override
    public void invalidate() {
        super.invalidate();
        if(communityList == null){
            communityList = new ArrayList<>();
        }
        for(CommunityInfo communityInfo : communityList){
            communityInfo.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // This loop would throw if communityList were still null, so invalidate must run first.
        for(CommunityInfo communityInfo : communityList){
            communityInfo.operateData();
        }
    }

    public List<CommunityInfo> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunityInfo> communityList) {
        this.communityList = communityList;
    }
}
