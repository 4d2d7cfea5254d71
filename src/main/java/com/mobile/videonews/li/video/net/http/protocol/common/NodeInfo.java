/*
 * Describes a node with its id, name, logo and background images, description, isOrder flag,
 * community id, share link and picture, and a list of ListContInfo entries. Unlike NextInfo it has
 * no constructor, so every field stays null until invalidate runs. invalidate turns empty strings
 * into "" and a null contList into an empty list, then invalidates each entry. operateData then
 * walks the same list, so invalidate must come first.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 节点
 *
 */

public class NodeInfo extends BaseLogProtocol {

    private String nodeId;
    private String name;
    private String logoImg;
    private String backgroundImg;
    private String desc;
    private String isOrder;
    private String communityId;
    private String shareUrl;
    private String sharePic;
    /**
     * Entries are treated as owned children: both lifecycle steps are forwarded to each one in
     * list order.
     */
    private List<ListContInfo> contList;


    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(nodeId)) {
            nodeId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(logoImg)) {
            logoImg = "";
        }
        if (TextUtils.isEmpty(backgroundImg)) {
            backgroundImg = "";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        if (TextUtils.isEmpty(isOrder)) {
            isOrder = "";
        }
        if (TextUtils.isEmpty(communityId)) {
            communityId = "";
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "";
        }
        if (TextUtils.isEmpty(sharePic)) {
            sharePic = "";
        }
        // This guard lets the loop below and operateData iterate safely when the server sends no
        // list; an empty list simply skips both loops.
        if (contList == null) {
            contList = new ArrayList<>();
        }
        // Each element must be non-null, because a null entry would throw NullPointerException on
        // the invalidate call.
        for (ListContInfo listContInfo : contList) {
            listContInfo.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // contList has no null check here, so calling operateData before invalidate, or after
        // setContList(null), throws NullPointerException.
        for (ListContInfo listContInfo : contList) {
            listContInfo.operateData();
        }
    }


    /**
     * 获得资讯节点名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置资讯节点名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获得资讯节点图标
     */
    public String getLogoImg() {
        return logoImg;
    }

    /**
     * 设置资讯节点图标
     */
    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    /**
     * 获得资讯节点描述
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 设置资讯节点描述
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 设置节点ID
     */
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    /**
     * 获得节点ID
     */
    public String getNodeId() {
        return nodeId;
    }

    /**
     * 获得圈子ID
     */
    public String getCommunityId() {
        return communityId;
    }

    /**
     * 设置圈子ID
     */
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    /**
     * The list is stored by reference, not copied, so later changes through the caller's reference
     * show up in this node.
     */
    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }
}
