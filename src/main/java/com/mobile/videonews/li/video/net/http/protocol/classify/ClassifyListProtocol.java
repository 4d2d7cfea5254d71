/*
 * Models a category page: a header CategoryInfo, a recommended list, the main content list, hot
 * topic tags and a next-page URL. invalidate() must come first. It replaces every null member with
 * an empty object or list and invalidates the header and each list entry. operateData() then
 * processes the header and numbers the recommended and content lists separately, passing each item
 * its position, the list size and this response's request id.
 */
package com.mobile.videonews.li.video.net.http.protocol.classify;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CategoryInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.TagInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListProtocol extends BaseProtocol {

    /**
     * 分类title
     */
    private CategoryInfo categoryInfo;

    private String nextUrl;
    /**
     * 推荐列表
     */
    private List<ListContInfo> hotList;
    /**
     * 列表数据
     */
    private List<ListContInfo> contList;
    /**
     * 热门选题
     */
    private List<TagInfo> hotTagList;

    @Override
    public void invalidate() {
        super.invalidate();
        // A missing header becomes a fresh CategoryInfo, so operateData() can call into it without
        // a null check.
        if (categoryInfo == null) {
            categoryInfo = new CategoryInfo();
        }
        categoryInfo.invalidate();

        if (TextUtils.isEmpty(nextUrl)) {
            nextUrl = "";
        }

        if (hotList == null) {
            hotList = new ArrayList<>();
        }
        for (ListContInfo info : hotList) {
            info.invalidate();
        }
        if (contList == null) {
            contList = new ArrayList<>();
        }
        for (ListContInfo info : contList) {
            info.invalidate();
        }
        // Only the tag list itself is defaulted; the tags are kept as parsed.
        if (hotTagList == null) {
            hotTagList = new ArrayList<>();
        }
    }

    /**
     * The header is processed before the two lists; the loops call size() directly and so rely on
     * the empty-list defaults from invalidate().
     */
    @Override
    public void operateData() {
        super.operateData();
        categoryInfo.operateData();

        // Each list is numbered on its own. With 2 hot items and 5 content items, hot items get
        // positions 1 to 2 with count 2, and content items get positions 1 to 5 with count 5.
        for (int i = 0; i < hotList.size(); i++) {
            ListContInfo itemInfo = hotList.get(i);
            itemInfo.setLogCount(hotList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }

        for (int i = 0; i < contList.size(); i++) {
            ListContInfo itemInfo = contList.get(i);
            itemInfo.setLogCount(contList.size());
            itemInfo.setLogPosition(i + 1);
            itemInfo.setReqId(getReqId());
            itemInfo.operateData();
        }

    }

    public CategoryInfo getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(CategoryInfo categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public List<ListContInfo> getHotList() {
        return hotList;
    }

    public void setHotList(List<ListContInfo> hotList) {
        this.hotList = hotList;
    }

    public List<ListContInfo> getContList() {
        return contList;
    }

    public void setContList(List<ListContInfo> contList) {
        this.contList = contList;
    }

    public List<TagInfo> getHotTagList() {
        return hotTagList;
    }

    public void setHotTagList(List<TagInfo> hotTagList) {
        this.hotTagList = hotTagList;
    }

}
