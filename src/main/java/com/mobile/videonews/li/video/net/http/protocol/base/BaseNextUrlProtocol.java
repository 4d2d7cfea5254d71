/*
 * Adds a next-page URL to BaseProtocol; invalidate() applies the parent's defaults first, then
 * turns a null or empty nextUrl into an empty string, so paging code can test it without a null
 * check.
 */
package com.mobile.videonews.li.video.net.http.protocol.base;

import android.text.TextUtils;

/**
 * 带下一页url的协议基类
 */
public class BaseNextUrlProtocol extends BaseProtocol {

    /**
     * 下一页url
     */
    private String nextUrl;

    @Override
    public void invalidate() {
        super.invalidate();
        //这里初始化数据
        if(TextUtils.isEmpty(nextUrl)){
            nextUrl="";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
