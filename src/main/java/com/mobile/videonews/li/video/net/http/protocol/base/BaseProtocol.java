/*
 * Holds the result code, message and request id shared by protocol responses. invalidate replaces
 * each null or empty one with "", and the subclasses shown here call it first before normalising
 * their own fields.
 */
package com.mobile.videonews.li.video.net.http.protocol.base;

import android.text.TextUtils;

import com.mobile.videonews.li.sdk.callback.DataRefreshable;

/**
 * 协议基类：返回码、返回信息与请求 id
 */
public class BaseProtocol implements DataRefreshable {

    private String resultCode;

    private String resultMsg;

    private String reqId;

    /**
     * After this none of the three is null.
     */
    @Override
    public void invalidate() {
        if (TextUtils.isEmpty(resultCode)) {
            resultCode = "";
        }
        if (TextUtils.isEmpty(resultMsg)) {
            resultMsg = "";
        }
        if (TextUtils.isEmpty(reqId)) {
            reqId = "";
        }
    }

    /**
     * Does nothing here. LoginProtocol and LiveInfo still call it through super before passing it
     * on to their nested objects.
     */
    @Override
    public void operateData() {
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
