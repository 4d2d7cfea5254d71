/*
 * Holds a login response's user record and token on top of the base result fields. invalidate
 * creates an empty UserInfo when none came back and normalises it. operateData then calls userInfo
 * directly, so the two methods must run in that order.
 */
package com.mobile.videonews.li.video.net.http.protocol.login;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.UserInfo;

/**
 * 登录结果：用户信息与 token
 */
public class LoginProtocol extends BaseProtocol {

    private UserInfo userInfo;

    private String token;

    @Override
    public void invalidate() {
        super.invalidate();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        // Runs for a received user and a newly created one alike, so a new user's fields become ""
        // rather than null.
        userInfo.invalidate();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        userInfo.operateData();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getToken() {
        return token;
    }
}
