/*
 * Holds a message to show: its text, a button label and a forward type. invalidate replaces each
 * field that is null or empty with "", so the getters never return null after invalidate has run.
 * operateData only calls the base step.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class PaikeMsg extends BaseLogProtocol {
    private String msg;
    private String btnText;
    private String forwardType;

    @Override
    public void invalidate() {
        super.invalidate();
        // A message with no text still ends up as "", so callers decide whether to show anything
        // by checking for an empty string, not for null.
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        if (TextUtils.isEmpty(btnText)) {
            btnText = "";
        }
        if (TextUtils.isEmpty(forwardType)) {
            forwardType = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getForwardType() {
        return forwardType;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }
}
