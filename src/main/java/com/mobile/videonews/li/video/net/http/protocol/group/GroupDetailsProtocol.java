/*
 * Holds a paged group detail response built on BaseNextUrlProtocol, with a community, a node and
 * two post lists. invalidate fills null fields with empty objects or lists and invalidates each
 * member. operateData, which must come after it, runs on the community and the node, then tags
 * every post with the request id, the list size and its position.
 */
package com.mobile.videonews.li.video.net.http.protocol.group;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CommunityInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NodeInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组详情
 */
public class GroupDetailsProtocol extends BaseNextUrlProtocol {
    private CommunityInfo communityInfo;
    private NodeInfo nodeInfo;
    private List<PostInfo> topList;
    private List<PostInfo> postList;

    @Override
    public void invalidate() {
        super.invalidate();
        if(communityInfo ==null){
            communityInfo = new CommunityInfo();
        }
        communityInfo.invalidate();
        if(nodeInfo == null){
            nodeInfo = new NodeInfo();
        }
        nodeInfo.invalidate();
        // An empty list lets the loops below and in operateData run zero times instead of failing
        // on null.
        if(topList==null){
            topList = new ArrayList<>();
        }
        for(PostInfo postInfo : topList){
            postInfo.invalidate();
        }
        if(postList == null){
            postList = new ArrayList<>();
        }
        for(PostInfo postInfo : postList){
            postInfo.invalidate();
        }
    }

    /**
     * communityInfo and nodeInfo get operateData without a request id, unlike the posts.
     */
    @Override
    public void operateData() {
        super.operateData();
        communityInfo.operateData();
        nodeInfo.operateData();
        // topList and postList are numbered separately: with two top posts and five regular posts,
        // the top posts get positions 1 and 2 with count 2, and the regular posts get positions 1
        // to 5 with count 5.
        for(int i=0;i<topList.size();i++){
            PostInfo postInfo = topList.get(i);
            postInfo.setLogCount(topList.size());
            postInfo.setLogPosition(i+1);
            postInfo.setReqId(getReqId());
            postInfo.operateData();
        }
        for(int i=0;i<postList.size();i++){
            PostInfo postInfo = postList.get(i);
            postInfo.setLogCount(postList.size());
            postInfo.setLogPosition(i+1);
            postInfo.setReqId(getReqId());
            postInfo.operateData();
        }
    }

    public CommunityInfo getCommunityInfo() {
        return communityInfo;
    }

    public void setCommunityInfo(CommunityInfo communityInfo) {
        this.communityInfo = communityInfo;
    }

    public List<PostInfo> getTopList() {
        return topList;
    }

    public void setTopList(List<PostInfo> topList) {
        this.topList = topList;
    }

    public List<PostInfo> getPostList() {
        return postList;
    }

    public void setPostList(List<PostInfo> postList) {
        this.postList = postList;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
