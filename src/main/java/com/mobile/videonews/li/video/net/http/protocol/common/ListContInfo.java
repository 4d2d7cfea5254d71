/*
 * Holds the lighter record for one entry in a content list: ids, titles, pictures, link and
 * corner-label data, live state, counts and share data, plus a node, an optional geo and a videos
 * list. toListContInfo() fills this object from a ContentInfo detail record and returns the same
 * instance. invalidate() then replaces null or empty strings with "" or "0", creates nodeInfo when
 * it is missing and gives videos an empty list. operateData() depends on that, since it calls
 * nodeInfo without a null check.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

import java.util.ArrayList;
import java.util.List;

public class ListContInfo extends BaseLogProtocol {

	private String							 contId;
	private String							 name;
	private String							 pubTime;
	private String							 pic;
	private NodeInfo						 nodeInfo;
	private String							 link;
	private String							 linkType;
	private String							 cornerLabel;																					// 显示在图片上的标签
	private String							 cornerLabelDesc;																			// 现在在角标上的标签描述
	private String							 forwordType;
	private String							 videoType;
	private String							 duration;
	private String							 liveStatus;
	private String							 praiseTimes;
	private String							 aspectRatio;
	private String							 liveStartTime;
	private String							 isDownload;
	private String							 coverVideo;
	private String								pv;
	private List<VideoInfo>					 videos;																		// 视频内容
	/**
	 * Starts at 0 and changes only through setPosition(); invalidate() leaves it alone.
	 */
	private int								 position								 = 0;
	private String								adExpMonitorUrl;
	/**
	 * Starts as "0"; invalidate() does not check it, so a null passed to setIsFavorited() stays
	 * null.
	 */
	private String							 isFavorited							= "0";
	private String							 summary;																								// 内容摘要
	private String							 sharePic;																								// 分享使用的缩略图
	private String							 shareUrl;																								// 分享链接
	private String							 ranking;
	private String							 isVr;																														//是否是vr内容
	/**
	 * Optional: invalidate() and operateData() reach geo only when it is set, and neither creates
	 * one.
	 */
	private GeoInfo                          geo;                                                                   //地理信息
	private String                           isVideoPlus;                                                           //播放页是否展示视频加

	public String getSharePic() {
		return sharePic;
	}

	public void setSharePic(String sharePic) {
		this.sharePic = sharePic;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public List<VideoInfo> getVideos() {
		return videos;
	}

	public void setVideos(List<VideoInfo> videos) {
		this.videos = videos;
	}

	/**
	 * Copies the listed fields from contentInfo into this object and returns this, not a new
	 * instance; fields it does not copy, such as pubTime, link, linkType and pv, keep their
	 * current values. A null argument returns null and leaves this object unchanged. videos and
	 * nodeInfo are assigned by reference, so both records then share the same objects.
	 */
	public ListContInfo toListContInfo(ContentInfo contentInfo) {
		if (contentInfo == null) {
			return null;
		}
		setContId(contentInfo.getContId());
		setName(contentInfo.getName());
		setPic(contentInfo.getPic());
		setNodeInfo(contentInfo.getNodeInfo());
		setDuration(contentInfo.getDuration());
		setPraiseTimes(contentInfo.getPraiseTimes());
		setVideos(contentInfo.getVideos());
		setAspectRatio(contentInfo.getAspectRatio());
		setIsDownload(contentInfo.getIsDownload());
		setShareUrl(contentInfo.getShareUrl());
		setSharePic(contentInfo.getSharePic());
		setSummary(contentInfo.getSummary());
		setCornerLabel(contentInfo.getCornerLabel());
		setCornerLabelDesc(contentInfo.getCornerLabelDesc());
		// The source's adMonitorUrl is stored in this class's adExpMonitorUrl.
		setAdExpMonitorUrl(contentInfo.getAdMonitorUrl());
		setIsVr(contentInfo.getIsVr());
		// isAppoint comes from the live sub-object; with no liveInfo it is set to "", which a
		// later invalidate() turns into "0".
		setIsAppoint(contentInfo.getLiveInfo() == null ? "" : contentInfo.getLiveInfo().getIsAppoint());
		return this;
	}

	/**
	 * invalidate() does not check isDownload, so it can be null if it was never set.
	 */
	public String getIsDownload() {
		return isDownload;
	}

	public void setIsDownload(String isDownload) {
		this.isDownload = isDownload;
	}

	@Override
	public void invalidate() {
		super.invalidate();
		if (TextUtils.isEmpty(contId)) {
			contId = "";
		}
		if (TextUtils.isEmpty(name)) {
			name = "";
		}
		if (TextUtils.isEmpty(pubTime)) {
			pubTime = "";
		}
		if (TextUtils.isEmpty(pic)) {
			pic = "";
		}
		// nodeInfo is created when absent and invalidated in every case, so it is never null after
		// this method.
		if (nodeInfo == null) {
			nodeInfo = new NodeInfo();
		}
		nodeInfo.invalidate();
		if (TextUtils.isEmpty(link)) {
			link = "";
		}
		if (TextUtils.isEmpty(cornerLabel)) {
			cornerLabel = "";
		}
		if (TextUtils.isEmpty(cornerLabelDesc)) {
			cornerLabelDesc = "";
		}
		if (TextUtils.isEmpty(duration)) {
			duration = "";
		}
		if (TextUtils.isEmpty(liveStatus)) {
			liveStatus = "";
		}
		if (TextUtils.isEmpty(linkType)) {
			linkType = "";
		}
		if (TextUtils.isEmpty(forwordType)) {
			forwordType = "";
		}
		if (TextUtils.isEmpty(videoType)) {
			videoType = "";
		}
		if (TextUtils.isEmpty(praiseTimes)) {
			praiseTimes = "";
		}
		// Unlike most strings here, aspectRatio, pv, ranking, isVr, isAppoint and isVideoPlus
		// default to "0" rather than "", so a missing pv, for example, reads back as "0".
		if (TextUtils.isEmpty(aspectRatio)) {
			aspectRatio = "0";
		}
		if (TextUtils.isEmpty(liveStartTime)) {
			liveStartTime = "";
		}
		if (TextUtils.isEmpty(coverVideo)) {
			coverVideo = "";
		}
		if (TextUtils.isEmpty(pv)) {
			pv = "0";
		}
		// Only the null case is handled; the video elements are not invalidated here.
		if (videos == null) {
			videos = new ArrayList<>();
		}
		if (TextUtils.isEmpty(summary)) {
			summary = "";
		}
		if (TextUtils.isEmpty(sharePic)) {
			sharePic = "";
		}
		if (TextUtils.isEmpty(shareUrl)) {
			shareUrl = "";
		}
		if (TextUtils.isEmpty(adExpMonitorUrl)) {
			adExpMonitorUrl = "";
		}
		if (TextUtils.isEmpty(ranking)) {
			ranking = "0";
		}
		if (TextUtils.isEmpty(isVr)) {
			isVr = "0";
		}
		if (TextUtils.isEmpty(isAppoint)) {
			isAppoint = "0";
		}
		if (geo != null) {
		    geo.invalidate();
        }
        if (TextUtils.isEmpty(isVideoPlus)) {
            isVideoPlus = "0";
        }
	}

	@Override
	public void operateData() {
		super.operateData();
		// Relies on invalidate() having run, since that guarantees nodeInfo is non-null; geo is
		// optional and is checked. The videos list is not passed through here.
		nodeInfo.operateData();
		if (geo != null) {
            geo.operateData();
        }
	}

	public String getContId() {
		return contId;
	}

	public void setContId(String contId) {
		this.contId = contId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getPubTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public NodeInfo getNodeInfo() {
		return nodeInfo;
	}

	public void setNodeInfo(NodeInfo nodeInfo) {
		this.nodeInfo = nodeInfo;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLinkType() {
		return linkType;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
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

	public String getForwordType() {
		return forwordType;
	}

	public void setForwordType(String forwordType) {
		this.forwordType = forwordType;
	}

	public String getVideoType() {
		return videoType;
	}

	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	public String getLiveStatus() {
		return liveStatus;
	}

	public void setLiveStatus(String liveStatus) {
		this.liveStatus = liveStatus;
	}

	public String getPraiseTimes() {
		return praiseTimes;
	}

	public void setPraiseTimes(String praiseTimes) {
		this.praiseTimes = praiseTimes;
	}

	public String getAspectRatio() {
		return aspectRatio;
	}

	public void setAspectRatio(String aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public String getLiveStartTime() {
		return liveStartTime;
	}

	public void setLiveStartTime(String liveStartTime) {
		this.liveStartTime = liveStartTime;
	}

	public String getPv() {
		return pv;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}

	public String getIsFavorited() {
		return isFavorited;
	}

	public void setIsFavorited(String isFavorited) {
		this.isFavorited = isFavorited;
	}

	public String getIsVr() {
		return isVr;
	}

	public void setIsVr(String isVr) {
		this.isVr = isVr;
	}

	public String getIsAppoint() {
		return isAppoint;
	}

	public void setIsAppoint(String isAppoint) {
		this.isAppoint = isAppoint;
	}

	/**
	 * Declared among the accessors; it is filled by toListContInfo() or setIsAppoint() and set to
	 * "0" by invalidate() when empty.
	 */
	private String isAppoint;

	@Override
	public String toString() {
		// Leaves out position, isFavorited, summary, sharePic, shareUrl, ranking, isVr, geo and
		// isVideoPlus, so the output does not show every field.
		return "ListContInfo{" +
				"contId='" + contId + '\'' +
				", name='" + name + '\'' +
				", pubTime='" + pubTime + '\'' +
				", pic='" + pic + '\'' +
				", nodeInfo=" + nodeInfo +
				", link='" + link + '\'' +
				", linkType='" + linkType + '\'' +
				", cornerLabel='" + cornerLabel + '\'' +
				", cornerLabelDesc='" + cornerLabelDesc + '\'' +
				", forwordType='" + forwordType + '\'' +
				", videoType='" + videoType + '\'' +
				", duration='" + duration + '\'' +
				", liveStatus='" + liveStatus + '\'' +
				", praiseTimes='" + praiseTimes + '\'' +
				", aspectRatio='" + aspectRatio + '\'' +
				", liveStartTime='" + liveStartTime + '\'' +
				", isDownload='" + isDownload + '\'' +
				", coverVideo='" + coverVideo + '\'' +
				", pv='" + pv + '\'' +
				", videos=" + videos  +
				", adExpMonitorUrl=" + adExpMonitorUrl +
				", isAppoint=" + isAppoint +
				'}';
	}

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public String getCoverVideo() {
		return coverVideo;
	}

	public void setCoverVideo(String coverVideo) {
		this.coverVideo = coverVideo;
	}


	public String getAdExpMonitorUrl() {
		return adExpMonitorUrl;
	}

	public void setAdExpMonitorUrl(String adExpMonitorUrl) {
		this.adExpMonitorUrl = adExpMonitorUrl;
	}

    public GeoInfo getGeo() {
        return geo;
    }

    public void setGeo(GeoInfo geo) {
        this.geo = geo;
    }

    public String getIsVideoPlus() {
        return isVideoPlus;
    }

    public void setIsVideoPlus(String isVideoPlus) {
        this.isVideoPlus = isVideoPlus;
    }
}
