/*
 * A Serializable bean for one card, with five fields set one by one through setters. Java
 * serialization writes every field, so listContent must be serializable too whenever it is set.
 * The fields are never checked against each other.
 */
package com.mobile.videonews.li.video.tv.model;

import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

import java.io.Serializable;

/**
 * 一张卡片：所属区块标题、卡片类型(cardType)、所属 tab 的 view id(tabId)、在列表中的序号(index)与内容
 */
public class TabInfo implements Serializable {

    private String title;

    /**
     * cardType, tabId and index are plain ints, so each reads as 0 until it is set.
     */
    private int cardType;

    private int tabId;

    private int index;

    private ListContInfo listContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ListContInfo getListContent() {
        return listContent;
    }

    public void setListContent(ListContInfo listContent) {
        this.listContent = listContent;
    }
}
