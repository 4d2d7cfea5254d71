/*
 * Paged response for a column's home page: the column's NodeInfo plus four lists, namely pinned
 * videos, recommended videos, hot posts and other albums. invalidate() must run first. It creates
 * any missing node or list and invalidates every entry, including each AlbumProtocol's own videos.
 * operateData() then processes the node and numbers each list separately from 1, passing each
 * entry the list size and this response's request id before calling its own operateData().
 */
package com.mobile.videonews.li.video.net.http.protocol.columes;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseNextUrlProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NodeInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PostInfo;

import java.util.ArrayList;
import java.util.List;

public class ColumnHomeProtocol extends BaseNextUrlProtocol {

    /**
     * 专栏信息
     */
    private NodeInfo nodeInfo;
    /**
     * 置顶视频列表
     */
    private List<ListContInfo> topContList;
    /**
     * 推荐列表
     */
    private List<ListContInfo> hotContList;
    /**
     * 热门合辑
     */
    private List<PostInfo> hotPostList;

    /**
     * 其他合辑
     */
    private List<AlbumProtocol> albumList;

    @Override
    public void invalidate() {
        super.invalidate();
        if (nodeInfo == null) {
            nodeInfo = new NodeInfo();
        }
        // A missing node becomes an empty NodeInfo so that nodeInfo.operateData() below always has
        // a target.
        nodeInfo.invalidate();
        if (topContList == null) {
            topContList = new ArrayList<>();
        }
        for (ListContInfo info : topContList) {
            info.invalidate();
        }
        if (hotContList == null) {
            hotContList = new ArrayList<>();
        }
        for (ListContInfo info : hotContList) {
            info.invalidate();
        }
        if (hotPostList == null) {
            hotPostList = new ArrayList<>();
        }
        for (PostInfo info : hotPostList) {
            info.invalidate();
        }
        if (albumList == null) {
            albumList = new ArrayList<>();
        }
        // Invalidating each album also defaults that album's name, id and video list and
        // invalidates the videos inside it.
        for (AlbumProtocol info : albumList) {
            info.invalidate();
        }
    }

    /**
     * The lists are numbered in the order pinned, recommended, posts, albums; none of the loops
     * checks for null, so they depend on the defaults set by invalidate().
     */
    @Override
    public void operateData() {
        super.operateData();
        nodeInfo.operateData();
        // Example: 2 pinned and 3 recommended videos give pinned positions 1 and 2 with count 2,
        // and recommended positions 1 to 3 with count 3; positions restart for every list.
        for (int i = 0; i < topContList.size(); i++) {
            ListContInfo itemInfo = topContList.get(i);
            itemInfo.setLogCount(topContList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }
        for (int i = 0; i < hotContList.size(); i++) {
            ListContInfo itemInfo = hotContList.get(i);
            itemInfo.setLogCount(hotContList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }
        // Hot posts get the same position, count and request id as the video lists, numbered
        // independently of them.
        for (int i = 0; i < hotPostList.size(); i++) {
            PostInfo itemInfo = hotPostList.get(i);
            itemInfo.setLogCount(hotPostList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }
        // Each album receives its reqId before its operateData() runs, so that album then numbers
        // its own videos from 1 and passes them this same request id.
        for (int i = 0; i < albumList.size(); i++) {
            AlbumProtocol info = albumList.get(i);
            info.setLogCount(albumList.size());
            info.setLogPosition(i + 1);
            info.setReqId(getReqId());
            info.operateData();
        }
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public List<ListContInfo> getTopContList() {
        return topContList;
    }

    public List<ListContInfo> getHotContList() {
        return hotContList;
    }

    public List<PostInfo> getHotPostList() {
        return hotPostList;
    }

    public void setHotPostList(List<PostInfo> hotPostList) {
        this.hotPostList = hotPostList;
    }

    public List<AlbumProtocol> getAlbumList() {
        return albumList;
    }

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setTopContList(List<ListContInfo> topContList) {
        this.topContList = topContList;
    }

    public void setHotContList(List<ListContInfo> hotContList) {
        this.hotContList = hotContList;
    }

    public void setAlbumList(List<AlbumProtocol> albumList) {
        this.albumList = albumList;
    }
}
