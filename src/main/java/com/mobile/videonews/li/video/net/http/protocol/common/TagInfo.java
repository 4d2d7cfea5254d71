/*
 * Models a tag parsed from JSON: its id, name, description, share link and picture, background
 * image and a follow flag. invalidate turns missing text into defaults so that callers reading the
 * getters do not meet null. The exceptions are backgroundImg, which invalidate does not touch, and
 * any value set later through a setter.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class TagInfo extends BaseLogProtocol {

    private String tagId;
    private String name;
    private String desc;
    private String shareUrl;
    private String sharePic;
    private String backgroundImg;
    private String isFavorited;//检测该用户是否关注了这个标签！1已关注，0未关注

    /**
     * Five of the text fields default to "". isFavorited defaults to "0" instead, so a tag with no
     * flag in the data reads as not followed.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(tagId)) {
            tagId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        // Going by the field comment, "0" means not followed, so a missing flag never reads as
        // "1".
        if (TextUtils.isEmpty(isFavorited)) {
            isFavorited = "0";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "";
        }
        if (TextUtils.isEmpty(sharePic)) {
            sharePic = "";
        }
    }

    /**
     * Adds nothing beyond the base class processing.
     */
    @Override
    public void operateData() {
        super.operateData();
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    /**
     * Can return null even after invalidate, because backgroundImg has no default.
     */
    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    /**
     * Returns "0" or whatever value came in the data. It can be null only before invalidate runs
     * or after a setter stores null.
     */
    public String getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }
}
