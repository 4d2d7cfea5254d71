/*
 * Carries a user's id, nickname, picture and interest flag. invalidate normalises the base fields
 * and then replaces each null or empty one with "". Every field except isSetInterest has a setter.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

/**
 * 用户信息
 */
public class UserInfo extends BaseLogProtocol {

    private String userId;

    private String nickname;

    private String pic;

    /**
     * "1" 表示已设置兴趣
     */
    private String isSetInterest;

    /**
     * LoginProtocol calls this on its nested UserInfo, and creates an empty one first when the
     * response had none.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        if (TextUtils.isEmpty(pic)) {
            pic = "";
        }
        if (TextUtils.isEmpty(isSetInterest)) {
            isSetInterest = "";
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIsSetInterest() {
        return isSetInterest;
    }
}
