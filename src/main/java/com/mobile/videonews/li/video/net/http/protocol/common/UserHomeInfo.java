/*
 * Models one entry of a user's home feed. Three text fields (otype, ctype, pubTime) are defaulted
 * to "", and six optional nested objects are each present only when the JSON carried them.
 * invalidate and operateData both skip null children and cascade into the children that exist.
 * commentInfo is a UserHomeCommentInfo, so the cascade reaches that object's own nested items as
 * well. Callers must null-check the nested getters even after both calls.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class UserHomeInfo extends BaseLogProtocol {

  private String otype;
  private String ctype;
  private String pubTime;
  private NodeInfo nodeInfo;
  private ListContInfo contInfo;
  private PostInfo postInfo;
  /**
   * Because this is the UserHomeCommentInfo subtype, invalidating or processing it also reaches
   * its own content, activity, video, post and local channel objects.
   */
  private UserHomeCommentInfo commentInfo;
  private PaikeVideoInfo videoInfo;
  private ActivityInfo activityInfo;

  /**
   * Only the three string fields get defaults. Nested objects are invalidated when present and
   * stay null when absent.
   */
  @Override public void invalidate() {
    super.invalidate();
    if (TextUtils.isEmpty(otype)) {
      otype = "";
    }
    if (TextUtils.isEmpty(ctype)) {
      ctype = "";
    }
    if (TextUtils.isEmpty(pubTime)) {
      pubTime = "";
    }
    if (activityInfo != null) {
      activityInfo.invalidate();
    }
    if (videoInfo != null) {
      videoInfo.invalidate();
    }
    if (commentInfo != null) {
      commentInfo.invalidate();
    }
    if (postInfo != null) {
      postInfo.invalidate();
    }
    if (contInfo != null) {
      contInfo.invalidate();
    }
    if (nodeInfo != null) {
      nodeInfo.invalidate();
    }
  }

  /**
   * Children are processed in the order activity, video, comment, post, content, node. This is the
   * same order used in invalidate, and each child is processed only if it exists.
   */
  @Override public void operateData() {
    super.operateData();
    if (activityInfo != null) {
      activityInfo.operateData();
    }
    if (videoInfo != null) {
      videoInfo.operateData();
    }
    if (commentInfo != null) {
      commentInfo.operateData();
    }
    if (postInfo != null) {
      postInfo.operateData();
    }

    if (contInfo != null) {
      contInfo.operateData();
    }
    if (nodeInfo != null) {
      nodeInfo.operateData();
    }
  }

  public String getOtype() {
    return otype;
  }

  public void setOtype(String otype) {
    this.otype = otype;
  }

  public String getCtype() {
    return ctype;
  }

  public void setCtype(String ctype) {
    this.ctype = ctype;
  }

  public String getPubTime() {
    return pubTime;
  }

  public void setPubTime(String pubTime) {
    this.pubTime = pubTime;
  }

  /**
   * Returns null when the entry has no node; none of the nested getters in this class are ever
   * defaulted.
   */
  public NodeInfo getNodeInfo() {
    return nodeInfo;
  }

  public void setNodeInfo(NodeInfo nodeInfo) {
    this.nodeInfo = nodeInfo;
  }

  public ListContInfo getContInfo() {
    return contInfo;
  }

  public void setContInfo(ListContInfo contInfo) {
    this.contInfo = contInfo;
  }

  public PostInfo getPostInfo() {
    return postInfo;
  }

  public void setPostInfo(PostInfo postInfo) {
    this.postInfo = postInfo;
  }

  public UserHomeCommentInfo getCommentInfo() {
    return commentInfo;
  }

  public void setCommentInfo(UserHomeCommentInfo commentInfo) {
    this.commentInfo = commentInfo;
  }

  public PaikeVideoInfo getVideoInfo() {
    return videoInfo;
  }

  public void setVideoInfo(PaikeVideoInfo videoInfo) {
    this.videoInfo = videoInfo;
  }

  public ActivityInfo getActivityInfo() {
    return activityInfo;
  }

  public void setActivityInfo(ActivityInfo activityInfo) {
    this.activityInfo = activityInfo;
  }
}
