/*
 * Extends CommentInfo with five optional nested objects: a list content item, an activity, a
 * video, a post and a local channel. Each lifecycle call runs the parent logic first, then
 * forwards the same call to whichever nested objects are present. Absent objects are skipped
 * rather than created, so callers must still expect null from the getters.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

public class UserHomeCommentInfo extends CommentInfo {

  private ListContInfo contInfo;

  private ActivityInfo activityInfo;

  private PaikeVideoInfo videoInfo;

  private PostInfo postInfo;

  private LocalChannelInfo localChannelInfo;

  /**
   * The parent CommentInfo fields are normalised first. A nested object is invalidated only if the
   * JSON supplied it; unlike the defaulting done for strings, no empty placeholder objects are
   * made.
   */
  @Override public void invalidate() {
    super.invalidate();
    if (contInfo != null) {
      contInfo.invalidate();
    }
    if (activityInfo != null) {
      activityInfo.invalidate();
    }
    if (videoInfo != null) {
      videoInfo.invalidate();
    }
    if (postInfo != null) {
      postInfo.invalidate();
    }
    if (localChannelInfo != null) {
      localChannelInfo.invalidate();
    }
  }

  /**
   * Runs the same null-guarded cascade as invalidate, in the same order, after the parent's
   * processing.
   */
  @Override public void operateData() {
    super.operateData();
    if (contInfo != null) {
      contInfo.operateData();
    }
    if (activityInfo != null) {
      activityInfo.operateData();
    }
    if (videoInfo != null) {
      videoInfo.operateData();
    }
    if (postInfo != null) {
      postInfo.operateData();
    }
    if (localChannelInfo != null) {
      localChannelInfo.operateData();
    }
  }

  /**
   * May return null when the comment has no attached content item; the other nested getters behave
   * the same way.
   */
  public ListContInfo getContInfo() {
    return contInfo;
  }

  public void setContInfo(ListContInfo contInfo) {
    this.contInfo = contInfo;
  }

  public ActivityInfo getActivityInfo() {
    return activityInfo;
  }

  public void setActivityInfo(ActivityInfo activityInfo) {
    this.activityInfo = activityInfo;
  }

  public PaikeVideoInfo getVideoInfo() {
    return videoInfo;
  }

  public void setVideoInfo(PaikeVideoInfo videoInfo) {
    this.videoInfo = videoInfo;
  }

  public PostInfo getPostInfo() {
    return postInfo;
  }

  public void setPostInfo(PostInfo postInfo) {
    this.postInfo = postInfo;
  }

  public LocalChannelInfo getLocalChannelInfo() {
    return localChannelInfo;
  }

  public void setLocalChannelInfo(LocalChannelInfo localChannelInfo) {
    this.localChannelInfo = localChannelInfo;
  }
}
