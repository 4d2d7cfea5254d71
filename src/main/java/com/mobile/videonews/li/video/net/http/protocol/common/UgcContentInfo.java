/*
 * Models one posted content item parsed from JSON. It holds text fields, a list of VideoInfo
 * entries, the author's UserInfo and a GeoInfo. invalidate must run before operateData: it fills
 * every text field with a default, makes sure the video list, user and geo objects are never null,
 * and cascades invalidate into each video. operateData then gives each video its list size and its
 * one-based position, and runs that video's own processing.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

import java.util.ArrayList;
import java.util.List;

public class UgcContentInfo extends BaseLogProtocol {

  /**
   * 动态信息
   **/

  private GeoInfo geo;
  private String contId;
  private String name;
  private String summary;
  private String pubTime;
  private String aspectRatio;
  private String postHtml;
  private String praiseTimes;
  private String pic;
  private String postId;
  private String sharePic;
  private String shareUrl;
  /**
   * After invalidate this is never null, though it may be empty. operateData relies on that, since
   * it reads videos.size() without a null check.
   */
  private List<VideoInfo> videos;
  private UserInfo userInfo;
  private String duration;//时长
  private String isDownload;//是否可下载 0：否 1：是
  private String isVideoPlus;
  private String adMonitorUrl;//上报的监测确认地址

  /**
   * Text fields default to "", except isVideoPlus, which defaults to "0".
   */
  @Override
  public void invalidate() {
    super.invalidate();
    if (TextUtils.isEmpty(contId)) {
      contId = "";
    }
    if (TextUtils.isEmpty(name)) {
      name = "";
    }
    if (TextUtils.isEmpty(summary)) {
      summary = "";
    }
    if (TextUtils.isEmpty(pubTime)) {
      pubTime = "";
    }
    if (TextUtils.isEmpty(aspectRatio)) {
      aspectRatio = "";
    }
    if (TextUtils.isEmpty(postHtml)) {
      postHtml = "";
    }
    if (TextUtils.isEmpty(praiseTimes)) {
      praiseTimes = "";
    }
    if (TextUtils.isEmpty(pic)) {
      pic = "";
    }
    if (TextUtils.isEmpty(postId)) {
      postId = "";
    }
    if (TextUtils.isEmpty(sharePic)) {
      sharePic = "";
    }
    if (TextUtils.isEmpty(shareUrl)) {
      shareUrl = "";
    }
    // The list is created before the loop so that the loop and the later operateData never meet a
    // null list. For an empty list the loop simply does nothing.
    if (videos == null) {
      videos = new ArrayList<>();
    }
    for (VideoInfo videoInfo : videos) {
      videoInfo.invalidate();
    }
    if (TextUtils.isEmpty(duration)) {
      duration = "";
    }
    if (TextUtils.isEmpty(isDownload)) {
      isDownload = "";
    }
    if (TextUtils.isEmpty(adMonitorUrl)) {
      adMonitorUrl = "";
    }
    // A missing value becomes "0" rather than "", so callers comparing against "0" or "1" always
    // get one of the two cases when the data leaves it out.
    if(TextUtils.isEmpty(isVideoPlus)){
      isVideoPlus = "0";
    }
    // A fresh UserInfo is built and invalidated only when none was parsed. A parsed UserInfo is
    // left as it is and is not invalidated by this method; the same pattern applies to geo below.
    if (userInfo == null) {
      userInfo = new UserInfo();
      userInfo.invalidate();
    }
    if(geo == null){
      geo = new GeoInfo();
      geo.invalidate();
    }
  }

  /**
   * Calling this before invalidate when the JSON had no videos throws a NullPointerException at
   * videos.size(). Each video is given the total count and its one-based index before its own
   * operateData runs. For example, with three videos the calls are (count 3, position 1), (count
   * 3, position 2) and (count 3, position 3).
   */
  @Override
  public void operateData() {
    super.operateData();
    for (int index = 0; index < videos.size(); index++) {
      VideoInfo videoInfo = videos.get(index);
      videoInfo.setLogCount(videos.size());
      videoInfo.setLogPosition(index + 1);
      videoInfo.operateData();
    }
  }

  public String getIsVideoPlus() {
    return isVideoPlus;
  }

  public void setIsVideoPlus(String isVideoPlus) {
    this.isVideoPlus = isVideoPlus;
  }

  public GeoInfo getGeo() {
    return geo;
  }

  public void setGeo(GeoInfo geo) {
    this.geo = geo;
  }

  public String getAdMonitorUrl() {
    return adMonitorUrl;
  }

  public void setAdMonitorUrl(String adMonitorUrl) {
    this.adMonitorUrl = adMonitorUrl;
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  public String getIsDownload() {
    return isDownload;
  }

  public void setIsDownload(String isDownload) {
    this.isDownload = isDownload;
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setContId(String contId) {
    this.contId = contId;
  }

  public String getContId() {
    return contId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getSummary() {
    return summary;
  }

  public void setPubTime(String pubTime) {
    this.pubTime = pubTime;
  }

  public String getPubTime() {
    return pubTime;
  }

  public void setAspectRatio(String aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public String getAspectRatio() {
    return aspectRatio;
  }

  public void setPostHtml(String postHtml) {
    this.postHtml = postHtml;
  }

  public String getPostHtml() {
    return postHtml;
  }

  public void setPraiseTimes(String praiseTimes) {
    this.praiseTimes = praiseTimes;
  }

  public String getPraiseTimes() {
    return praiseTimes;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public String getPic() {
    return pic;
  }

  public void setPostId(String postId) {
    this.postId = postId;
  }

  public String getPostId() {
    return postId;
  }

  public void setSharePic(String sharePic) {
    this.sharePic = sharePic;
  }

  public String getSharePic() {
    return sharePic;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  /**
   * Setting null here after invalidate makes the next operateData call throw, because invalidate
   * is not re-run.
   */
  public void setVideos(List<VideoInfo> videos) {
    this.videos = videos;
  }

  public List<VideoInfo> getVideos() {
    return videos;
  }
}
