/*
 * Holds one node of home feed data: text fields, a position and three child lists of posts,
 * content items and activities. invalidate replaces null or empty strings and null lists with
 * defaults and cascades to each child. operateData then cascades to every child without null
 * checks, so invalidate must run before operateData. Both methods call the superclass version
 * first.
 */
package com.mobile.videonews.li.video.net.http.protocol.home;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ActivityInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PostInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo extends BaseLogProtocol {

    private String nodeName;
    private List<PostInfo> postList;
    private List<ListContInfo> contList;
    private String nodeType;
    private String nodeLogo;
    /**
     * Kept as a string flag; invalidate defaults it to "0", where the other text fields default to
     * the empty string.
     */
    private String isOrder;
    private String nodeDesc;
    private String moreId;

    private List<ActivityInfo> activityList;

    @Override
    public void invalidate() {
        super.invalidate();

        // TextUtils.isEmpty is true for both null and "", so after this call nodeType is never
        // null, and the same holds for the other text fields below.
        if (TextUtils.isEmpty(nodeType)) {
            nodeType = "";
        }

        if (TextUtils.isEmpty(nodeName)) {
            nodeName = "";
        }

        if (TextUtils.isEmpty(moreId)) {
            moreId = "";
        }

        if (TextUtils.isEmpty(nodeLogo)) {
            nodeLogo = "";
        }

        // isOrder is the one text field whose fallback is "0", not ""; for example, a missing
        // value reads back as "0".
        if (TextUtils.isEmpty(isOrder)) {
            isOrder = "0";
        }

        if (TextUtils.isEmpty(nodeDesc)) {
            nodeDesc = "";
        }

        // A null list becomes an empty list so that this loop and the loops in operateData can
        // iterate; an empty list just skips the child calls.
        if (postList == null) {
            postList = new ArrayList<PostInfo>();
        }
        for (PostInfo info : postList) {
            info.invalidate();
        }
        if (contList == null) {
            contList = new ArrayList<ListContInfo>();
        }
        for (ListContInfo info : contList) {
            info.invalidate();
        }
        if (activityList == null) {
            activityList = new ArrayList<ActivityInfo>();
        }
        for (ActivityInfo info : activityList) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // Needs invalidate to have run: a list left null, or set to null later through a setter,
        // would throw NullPointerException here.
        for (PostInfo info : postList) {
            info.operateData();
        }
        for (ListContInfo info : contList) {
            info.operateData();
        }
        for (ActivityInfo info : activityList) {
            info.operateData();
        }
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public List<PostInfo> getPostList() {
        return postList;
    }

    /**
     * Any setter can put null back after invalidate; call invalidate again before operateData.
     */
    public void setPostList(List<PostInfo> postList) {
        this.postList = postList;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }


    public String getMoreId() {
        return moreId;
    }

    public void setMoreId(String moreId) {
        this.moreId = moreId;
    }

    public String getNodeLogo() {
        return nodeLogo;
    }

    public void setNodeLogo(String nodeLogo) {
        this.nodeLogo = nodeLogo;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }


    /**
     * Neither invalidate nor operateData touches this field, so it stays 0 until setPosition is
     * called.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getNodeDesc() {
        return nodeDesc;
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }

    public List<ActivityInfo> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityInfo> activityList) {
        this.activityList = activityList;
    }
}
