package com.mobile.videonews.li.video.tv.model;

import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.io.Serializable;

/**
 * 一张卡片：所属区块标题、卡片类型(page)、所属 tab 的 view id(count)、在列表中的序号(total)与内容
 */
public class TabInfo implements Serializable {

    private String title;

    private int page;

    private int count;

    private int total;

    private ListContInfo listContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ListContInfo getListContent() {
        return listContent;
    }

    public void setListContent(ListContInfo listContent) {
        this.listContent = listContent;
    }
}
