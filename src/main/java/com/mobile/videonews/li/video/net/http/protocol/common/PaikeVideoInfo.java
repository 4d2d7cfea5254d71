/*
 * Holds one video entry as string fields, two lists and several nested info objects, and overrides
 * the invalidate and operateData hooks of BaseLogProtocol, calling the superclass version first in
 * each. The constructor runs invalidate once. It turns every null or empty String field into "",
 * makes images, videoFiles, pubCont, activityInfo and userInfo non-null, and then invalidates each
 * nested object it holds. operateData passes down only to pubCont, activityInfo, geo and
 * localChannelInfo. Setters store exactly what they are given, including null, so after setting
 * fields a caller must run invalidate again to get those non-null guarantees back.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

import java.util.ArrayList;
import java.util.List;

public class PaikeVideoInfo extends BaseLogProtocol {
	private String videoId;
	private String contId;
	/**
	 * invalidate creates this empty when it is null, so getPubCont returns non-null after
	 * construction unless setPubCont(null) is called later.
	 */
	private ListContInfo pubCont;
	private String fileType;
	/**
	 * invalidate replaces a null list with an empty ArrayList and then invalidates each element in
	 * list order. An empty list just skips the loop.
	 */
	private List<ImageInfo> images;
	private String url;
	private String pic;
	private String updateTime;
	private String fileSize;
	private String duration;
	private String width;
	private String height;
	private String format;
	private String bitrate;
	private String status;
	private String name;
	private String summary;
	private String aspectRatio;
	private String gps;
	private String mobile;
	private String isUpdated;
	private String videoFileId;
	private String type;
	private String sourceType;
	private String downloadInfo;
	private String eventLocation;
	private String eventTime;
	private String isSole;
	private String praiseTimes;
	private String ranking;
	private String commentTimes;
	/**
	 * This is the only nested object that neither invalidate nor operateData touches, so
	 * getHitListInfo may return null and its contents are never normalized here.
	 */
	private HitListInfo hitListInfo;
	/**
	 * Like pubCont, invalidate creates this when it is missing and always invalidates it, so it is
	 * non-null right after construction.
	 */
	private ActivityInfo activityInfo;

	private UserInfo userInfo;
	private String award;
	private String postHtml;
	private String postId;
	private String shareUrl;
	/**
	 * Unlike pubCont, invalidate never creates geo. It stays null unless it is set, and both hooks
	 * skip it when it is null.
	 */
	private GeoInfo geo;

	/**
	 * Normalized like images: null becomes an empty list and each VideoFile is invalidated.
	 * operateData does not visit these elements.
	 */
	private List<VideoFile> videoFiles;

	private int state;// 非协议内容：视频状态
	private int percent;// 非协议内容：视频进度
	private String speed;// 非协议内容：速度
	private String nativePath;// 非协议内容：原始路径
	private String filePath;// 视频本地路径
	private String bucket;
	private String message;
	private String createTime;

	/**
	 * Like state and percent, this int is never reset by invalidate, so its value survives
	 * repeated invalidate calls. It starts at 0.
	 */
	private int onlyState;// 非协议内容：标识当前item 状态

	/**
	 * Starts false and is not reset by invalidate.
	 */
	private boolean isSpread; //是否扩播

	/**
	 * Handled like geo: it is optional, and both invalidate and operateData visit it only when it
	 * is non-null.
	 */
	private LocalChannelInfo localChannelInfo;// 本地频道信息

	@Override
	public void invalidate() {
		// The superclass step runs first. Everything after it only touches fields declared in this
		// class.
		super.invalidate();
		// TextUtils.isEmpty is true for both null and "", so each check like this one keeps any
		// non-empty value and turns null into "". For example, a null nativePath becomes "", while
		// "a.mp4" is kept unchanged.
		if (TextUtils.isEmpty(nativePath)) {
			nativePath = "";
		}
		if (TextUtils.isEmpty(speed)) {
			speed = "";
		}
		if (TextUtils.isEmpty(bucket)) {
			bucket = "";
		}
		if (TextUtils.isEmpty(contId)) {
			contId = "";
		}
		if (TextUtils.isEmpty(fileType)) {
			fileType = "";
		}
		if (TextUtils.isEmpty(message)) {
			message = "";
		}
		if (TextUtils.isEmpty(createTime)) {
			createTime = "";
		}
		if (TextUtils.isEmpty(updateTime)) {
			updateTime = "";
		}
		if (TextUtils.isEmpty(filePath)) {
			filePath = "";
		}
		if (TextUtils.isEmpty(videoId)) {
			videoId = "";
		}
		if (TextUtils.isEmpty(url)) {
			url = "";
		}
		if (TextUtils.isEmpty(pic)) {
			pic = "";
		}
		if (TextUtils.isEmpty(fileSize)) {
			fileSize = "";
		}
		if (TextUtils.isEmpty(duration)) {
			duration = "";
		}
		if (TextUtils.isEmpty(width)) {
			width = "";
		}
		if (TextUtils.isEmpty(height)) {
			height = "";
		}
		if (TextUtils.isEmpty(format)) {
			format = "";
		}
		if (TextUtils.isEmpty(bitrate)) {
			bitrate = "";
		}
		if (TextUtils.isEmpty(status)) {
			status = "";
		}
		if (TextUtils.isEmpty(name)) {
			name = "";
		}
		if (TextUtils.isEmpty(summary)) {
			summary = "";
		}
		if (TextUtils.isEmpty(mobile)) {
			mobile = "";
		}
		if (TextUtils.isEmpty(gps)) {
			gps = "";
		}
		if (TextUtils.isEmpty(aspectRatio)) {
			aspectRatio = "";
		}
		if (TextUtils.isEmpty(isUpdated)) {
			isUpdated = "";
		}
		if (TextUtils.isEmpty(videoFileId)) {
			videoFileId = "";
		}
		if (TextUtils.isEmpty(type)) {
			type = "";
		}
		if (TextUtils.isEmpty(sourceType)) {
			sourceType = "";
		}
		if (TextUtils.isEmpty(downloadInfo)) {
			downloadInfo = "";
		}
		if (TextUtils.isEmpty(eventLocation)) {
			eventLocation = "";
		}
		if (TextUtils.isEmpty(eventTime)) {
			eventTime = "";
		}
		if (TextUtils.isEmpty(isSole)) {
			isSole = "";
		}
		if (TextUtils.isEmpty(praiseTimes)) {
			praiseTimes = "";
		}
		if (TextUtils.isEmpty(ranking)) {
			ranking = "";
		}
		// The list is made non-null before the loop, so the for-each never dereferences a null
		// list.
		if (images == null) {
			images = new ArrayList<ImageInfo>();
		}
		for (ImageInfo imageInfo : images) {
			imageInfo.invalidate();
		}
		if (videoFiles == null) {
			videoFiles = new ArrayList<VideoFile>();
		}
		for (VideoFile videoFile : videoFiles) {
			videoFile.invalidate();
		}
		// After this point pubCont, activityInfo and userInfo are always present. A missing one is
		// replaced by a fresh instance, which is then invalidated just like a supplied one.
		if (pubCont == null) {
			pubCont = new ListContInfo();
		}
		pubCont.invalidate();

		if (activityInfo == null) {
			activityInfo = new ActivityInfo();
		}
		activityInfo.invalidate();

		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		userInfo.invalidate();

		if (TextUtils.isEmpty(award)) {
			award = "";
		}
		if (TextUtils.isEmpty(shareUrl)) {
			shareUrl = "";
		}
		if (TextUtils.isEmpty(postId)) {
			postId = "";
		}
		if (TextUtils.isEmpty(postHtml)) {
			postHtml = "";
		}

		if (TextUtils.isEmpty(commentTimes)) {
			commentTimes = "";
		}
		// geo and localChannelInfo are optional, so they are only invalidated when present and are
		// never created.
		if(geo != null){
			geo.invalidate();
		}
		if (localChannelInfo != null) {
			localChannelInfo.invalidate();
		}
	}

	@Override
	public void operateData() {
		// userInfo, images, videoFiles and hitListInfo are not visited here. The null checks
		// matter because setters can store null after invalidate has run.
		super.operateData();
		if (pubCont != null) {
			pubCont.operateData();
		}
		if (activityInfo != null) {
			activityInfo.operateData();
		}
		if(geo != null) {
			geo.operateData();
		}
		if (localChannelInfo != null) {
			localChannelInfo.operateData();
		}
	}

	public ActivityInfo getActivityInfo() {
		return activityInfo;
	}

	public void setActivityInfo(ActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}

	public String getVideoFileId() {
		return videoFileId;
	}

	public void setVideoFileId(String videoFileId) {
		this.videoFileId = videoFileId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getDownloadInfo() {
		return downloadInfo;
	}

	public void setDownloadInfo(String downloadInfo) {
		this.downloadInfo = downloadInfo;
	}

	public String getEventLocation() {
		return eventLocation;
	}

	public void setEventLocation(String eventLocation) {
		this.eventLocation = eventLocation;
	}

	public String getEventTime() {
		return eventTime;
	}

	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}

	public String getIsSole() {
		return isSole;
	}

	public void setIsSole(String isSole) {
		this.isSole = isSole;
	}

	public String getPraiseTimes() {
		return praiseTimes;
	}

	public void setPraiseTimes(String praiseTimes) {
		this.praiseTimes = praiseTimes;
	}

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	/**
	 * Runs invalidate at once, so a new instance already has "" strings, empty lists and non-null
	 * pubCont, activityInfo and userInfo before any setter is called.
	 */
	public PaikeVideoInfo() {
		invalidate();
	}

	public String getPic() {
		return pic;
	}

	public String getNativePath() {
		return nativePath;
	}

	public int getState() {
		return state;
	}

	public int getPercent() {
		return percent;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getBucket() {
		return bucket;
	}

	public String getFileType() {
		return fileType;
	}

	public String getMessage() {
		return message;
	}

	public String getContId() {
		return contId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * Returns the stored list itself, not a copy, so elements the caller adds are the ones the
	 * next invalidate loop visits.
	 */
	public List<ImageInfo> getImages() {
		return images;
	}

	public String getUrl() {
		return url;
	}

	public String getFileSize() {
		return fileSize;
	}

	public String getDuration() {
		return duration;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}

	public String getFormat() {
		return format;
	}

	public String getBitrate() {
		return bitrate;
	}

	public String getStatus() {
		return status;
	}

	public String getName() {
		return name;
	}

	public String getSummary() {
		return summary;
	}

	public String getGps() {
		return gps;
	}

	public ListContInfo getPubCont() {
		return pubCont;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Stores the reference as given. A null stored here stays null until invalidate runs again,
	 * which then replaces it with an empty list.
	 */
	public void setImages(List<ImageInfo> images) {
		this.images = images;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setNativePath(String nativePath) {
		this.nativePath = nativePath;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setContId(String contId) {
		this.contId = contId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

	/**
	 * Accepts null, which undoes the non-null state set by the constructor until invalidate runs
	 * again. operateData skips it when it is null.
	 */
	public void setPubCont(ListContInfo pubCont) {
		this.pubCont = pubCont;
	}

	public String getAspectRatio() {
		return aspectRatio;
	}

	public void setAspectRatio(String aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public void setOnlyState(int onlyState) {
		this.onlyState = onlyState;
	}

	public int getOnlyState() {
		return onlyState;
	}

	public String getIsUpdated() {
		return isUpdated;
	}

	public void setIsUpdated(String isUpdated) {
		this.isUpdated = isUpdated;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Accepts null, but operateData never visits userInfo, so only invalidate restores it.
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setVideoFiles(List<VideoFile> videoFiles) {
		this.videoFiles = videoFiles;
	}

	public List<VideoFile> getVideoFiles() {
		return videoFiles;
	}

	public String getAward() {
		return award;
	}

	public void setAward(String award) {
		this.award = award;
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

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getCommentTimes() {
		return commentTimes;
	}

	public void setCommentTimes(String commentTimes) {
		this.commentTimes = commentTimes;
	}

	public HitListInfo getHitListInfo() {
		return hitListInfo;
	}

	public void setHitListInfo(HitListInfo hitListInfo) {
		this.hitListInfo = hitListInfo;
	}

	public boolean isSpread() {
		return isSpread;
	}

	public void setSpread(boolean spread) {
		isSpread = spread;
	}

	public GeoInfo getGeo() {
		return geo;
	}

	public void setGeo(GeoInfo geo) {
		this.geo = geo;
	}

	public LocalChannelInfo getLocalChannelInfo() {
		return localChannelInfo;
	}

	public void setLocalChannelInfo(LocalChannelInfo localChannelInfo) {
		this.localChannelInfo = localChannelInfo;
	}
}
