/*
 * Holds one content item's detail as plain fields (ids, titles, timing, HTML bodies, counts kept
 * as strings, share data) together with its authors, tags, videos, live, node and geo sub-objects.
 * Callers run invalidate() first: it replaces null or empty strings with defaults, turns null
 * lists into empty ones and passes the call on to the children. operateData() then walks the three
 * lists, giving every child its 1-based position and the list size before calling the child's own
 * operateData(), and then reaches liveInfo when it is present. Skipping invalidate() can leave the
 * lists null, and then operateData() throws.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

import java.util.ArrayList;
import java.util.List;

public class ContentInfo extends BaseLogProtocol {

    private String							 contId;
    private String							 name;
    private String							 summary;
    private String							 source;
    private String							 pubTime;
    private String							 isVr;
    private String							 aspectRatio;
    private String							 contentHtml;														//文章内容
    private String								liveHtml;													//直播H5
    private String							 postHtml;														//帖子H5
    private String							 praiseTimes;
    private String							 commentTimes;
    private String							 isFavorited;
    private String							 pic;
    private String							 postId;
    private String							 liveRoomId;
    private String							 sharePic;
    private String							 shareUrl;
    /**
     * The authors, tags and videos lists are never null once invalidate() has run; liveInfo and
     * nodeInfo can still be null afterwards.
     */
    private List<UserInfo>					 authors;
    private LiveInfo						liveInfo;
    private List<TagInfo>					 tags;
    private NodeInfo						nodeInfo;
    private List<VideoInfo>					videos;
    private String							 content;
    private String							 copyright;
    private String							 duration;
    private String							 isDownload;
    private String							adMonitorUrl;
    private String							 cornerLabel;																			//视频角标
    private String							 cornerLabelDesc;																		//视频角标
    /**
     * invalidate() creates and invalidates a GeoInfo when this is absent, so getGeo() is non-null
     * after it runs.
     */
    private GeoInfo                         geo;                                                                    //地理信息
    /**
     * Defaults to "0" rather than "" when empty, unlike every other string field in this class.
     */
    private String                          isVideoPlus;                                //播放页是否展示视频加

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

    public String getCornerLabel() {
        return cornerLabel;
    }

    public void setCornerLabel(String cornerLabel) {
        this.cornerLabel = cornerLabel;
    }

    public String getCornerLabelDesc() {
        return cornerLabelDesc;
    }

    public void setCornerLabelDesc(String cornerLabelDesc) {
        this.cornerLabelDesc = cornerLabelDesc;
    }

    public String getAdMonitorUrl() {
        return adMonitorUrl;
    }

    public void setAdMonitorUrl(String adMonitorUrl) {
        this.adMonitorUrl = adMonitorUrl;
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

    /**
     * Can return null even after invalidate(), which never creates a LiveInfo.
     */
    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // TextUtils.isEmpty is true for both null and "", so each string checked below ends up
        // non-null: a missing value becomes "" and a sent value is kept as is.
        if (TextUtils.isEmpty(contId)) {
            contId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(summary)) {
            summary = "";
        }
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        if (TextUtils.isEmpty(pubTime)) {
            pubTime = "";
        }
        if (TextUtils.isEmpty(isVr)) {
            isVr = "";
        }
        if (TextUtils.isEmpty(aspectRatio)) {
            aspectRatio = "";
        }
        if (TextUtils.isEmpty(contentHtml)) {
            contentHtml = "";
        }
        if (TextUtils.isEmpty(liveHtml)) {
            liveHtml = "";
        }
        if (TextUtils.isEmpty(postHtml)) {
            postHtml = "";
        }
        if (TextUtils.isEmpty(praiseTimes)) {
            praiseTimes = "";
        }
        if (TextUtils.isEmpty(commentTimes)) {
            commentTimes = "";
        }
        if (TextUtils.isEmpty(isFavorited)) {
            isFavorited = "";
        }
        if (TextUtils.isEmpty(pic)) {
            pic = "";
        }
        if (TextUtils.isEmpty(postId)) {
            postId = "";
        }
        if (TextUtils.isEmpty(liveRoomId)) {
            liveRoomId = "";
        }
        if (TextUtils.isEmpty(sharePic)) {
            sharePic = "";
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "";
        }
        // A missing list becomes an empty ArrayList so that the loop below and operateData() can
        // iterate it; each element then normalizes itself.
        if (authors == null) {
            authors = new ArrayList<>();
        }
        for (UserInfo author : authors) {
            author.invalidate();
        }
        // liveInfo is normalized only if present; it is never created here, so it can remain null.
        if (liveInfo != null) {
            liveInfo.invalidate();
        }
        if (tags == null) {
            tags = new ArrayList<>();
        }
        for (TagInfo tag : tags) {
            tag.invalidate();
        }
        if (videos == null) {
            videos = new ArrayList<>();
        }
        for (VideoInfo video : videos) {
            video.invalidate();
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(copyright)) {
            copyright = "";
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
        if (TextUtils.isEmpty(cornerLabel)) {
            cornerLabel = "";
        }
        if (TextUtils.isEmpty(cornerLabelDesc)) {
            cornerLabelDesc = "";
        }
        // Only a newly created GeoInfo is invalidated here; a geo that was already set is kept
        // without this call.
        if (geo == null) {
            geo = new GeoInfo();
            geo.invalidate();
        }

        if (TextUtils.isEmpty(isVideoPlus)) {
            isVideoPlus = "0";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // Requires invalidate() to have run, because authors, tags and videos are dereferenced
        // without null checks. Each child gets the list size as its count and a 1-based position:
        // with three authors they receive count 3 and positions 1, 2 and 3, and then run their own
        // operateData().
        for (int i = 0; i < authors.size(); i++) {
            UserInfo user = authors.get(i);
            user.setLogCount(authors.size());
            user.setLogPosition(i + 1);
            user.operateData();
        }

        // Tags and videos are numbered independently, each list starting again at position 1.
        for (int i = 0; i < tags.size(); i++) {
            TagInfo tag = tags.get(i);
            tag.setLogCount(tags.size());
            tag.setLogPosition(i + 1);
            tag.operateData();
        }

        for (int i = 0; i < videos.size(); i++) {
            VideoInfo info = videos.get(i);
            info.setLogCount(videos.size());
            info.setLogPosition(i + 1);
            info.operateData();
        }
        // liveInfo is optional, so it is the only child checked for null here.
        if (liveInfo != null) {
            liveInfo.operateData();
        }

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

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setIsVr(String isVr) {
        this.isVr = isVr;
    }

    public String getIsVr() {
        return isVr;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public void setLiveHtml(String liveHtml) {
        this.liveHtml = liveHtml;
    }

    public String getLiveHtml() {
        return liveHtml;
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

    public void setCommentTimes(String commentTimes) {
        this.commentTimes = commentTimes;
    }

    public String getCommentTimes() {
        return commentTimes;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getIsFavorited() {
        return isFavorited;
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

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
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
     * Stores the caller's list itself; passing null after invalidate() makes the next
     * operateData() throw.
     */
    public void setAuthors(List<UserInfo> authors) {
        this.authors = authors;
    }

    public List<UserInfo> getAuthors() {
        return authors;
    }

    public void setTags(List<TagInfo> tags) {
        this.tags = tags;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    /**
     * Neither invalidate() nor operateData() touches nodeInfo, so it comes back exactly as set and
     * may be null.
     */
    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

}
