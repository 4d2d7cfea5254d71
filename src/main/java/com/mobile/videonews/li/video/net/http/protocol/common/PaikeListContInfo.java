/*
 * Extends a content list item with author, like and post data: an isPraise flag, a comment count,
 * a list of UserInfo authors, post HTML, post id and award text. invalidate first runs the parent
 * step, then guarantees a non-null author list and invalidates each author. operateData forwards
 * to each author and then tags each one with its list size, 1-based position and this item's
 * request id before processing it again.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PaikeListContInfo extends ListContInfo {
    /**
     * As a primitive boolean, it is false until it is set, and invalidate does not change it.
     */
    private boolean isPraise;//是否点赞
    private String commentTimes;

    public String getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(String commentTimes) {
        this.commentTimes = commentTimes;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    private List<UserInfo> authors;
    private String postHtml;
    private String postId;
    private String award;

    @Override
    public void invalidate() {
        super.invalidate();
        if (authors == null) {
            authors = new ArrayList<UserInfo>();
        }
        for (UserInfo userInfo : authors) {
            userInfo.invalidate();
        }
        // The comment count defaults to "0" instead of "", so display code always receives a
        // number-shaped string.
        if (TextUtils.isEmpty(commentTimes)){
            commentTimes = "0";
        }
        if (TextUtils.isEmpty(postHtml)) {
            postHtml = "";
        }
        if (TextUtils.isEmpty(postId)) {
            postId = "";
        }
        if (TextUtils.isEmpty(award)) {
            award = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // authors is iterated without a null check, so invalidate must have run before this
        // method.
        for (UserInfo userInfo : authors) {
            userInfo.operateData();
        }
        // Example: with three authors, they get positions 1, 2 and 3 and a count of 3, and each
        // shares this item's reqId. Each author's operateData runs a second time here, after these
        // values are set.
        for (int i = 0; i < authors.size(); i++) {
            UserInfo userInfo = authors.get(i);
            userInfo.setLogCount(authors.size());
            userInfo.setLogPosition(i + 1);
            userInfo.setReqId(getReqId());
            userInfo.operateData();
        }
    }

    public List<UserInfo> getAuthors() {
        return authors;
    }

    public void setAuthors(List<UserInfo> authors) {
        this.authors = authors;
    }

    public String getPostHtml() {
        return postHtml;
    }

    public void setPostHtml(String postHtml) {
        this.postHtml = postHtml;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * 获得奖励文案
     */
    public String getAward() {
        return award;
    }

    /**
     * 设置奖励文案
     */
    public void setAward(String award) {
        this.award = award;
    }

}
