/*
 * Carries a count as a string; invalidate turns a null or empty value into "0", and operateData
 * adds nothing beyond the superclass.
 */
package com.mobile.videonews.li.video.net.http.protocol.homenewest;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

/**
 * @desc 获取最新列表更新条数
 */
public class HomeNewestCountsProtocol extends BaseProtocol {

    private String count;

    @Override
    public void invalidate() {
        super.invalidate();
        // Any non-empty value is kept exactly as sent; turning it into a number is left to the
        // callers.
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
