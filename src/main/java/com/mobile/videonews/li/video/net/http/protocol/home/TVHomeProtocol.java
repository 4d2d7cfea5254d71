/*
 * Carries a head list and a hot list of content items, plus a next URL and a hot title. invalidate
 * turns null lists into empty ones, normalises each item and replaces null or empty strings with
 * "". operateData then walks both lists; they must be non-null by then, or it throws.
 */
package com.mobile.videonews.li.video.net.http.protocol.home;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.util.ArrayList;
import java.util.List;

public class TVHomeProtocol extends BaseProtocol {

    private List<ListContInfo> headList;
    private List<ListContInfo> hotList;
    private String nextUrl;
    private String hotTitle;


    @Override
    public void invalidate() {
        super.invalidate();
        // Each step here touches only its own field, so the order of these blocks does not change
        // the result.
        if (headList == null) {
            headList = new ArrayList<ListContInfo>();
        }
        for (ListContInfo info : headList) {
            info.invalidate();
        }
        if (hotList == null) {
            hotList = new ArrayList<ListContInfo>();
        }
        for (ListContInfo info : hotList) {
            info.invalidate();
        }
        // A null or empty nextUrl becomes "", so callers compare against "" and never need a null
        // check.
        if (TextUtils.isEmpty(nextUrl)) {
            nextUrl = "";
        }
        if (TextUtils.isEmpty(hotTitle)) {
            hotTitle = "";
        }

    }

    @Override
    public void operateData() {
        super.operateData();
        // Head items are processed before hot items, and neither list gets the position, count or
        // request-id stamps applied in HotRecomProtocol.
        for (ListContInfo info : headList) {
            info.operateData();
        }
        for (ListContInfo info : hotList) {
            info.operateData();
        }

    }

    public List<ListContInfo> getHeadList() {
        return headList;
    }

    public void setHeadList(List<ListContInfo> headList) {
        this.headList = headList;
    }

    public List<ListContInfo> getHotList() {
        return hotList;
    }

    public void setHotList(List<ListContInfo> hotList) {
        this.hotList = hotList;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public String getHotTitle() {
        return hotTitle;
    }

    public void setHotTitle(String hotTitle) {
        this.hotTitle = hotTitle;
    }
}
