/*
 * Bundles what the player needs for one item of content: its id, title, candidate video streams,
 * the stream chosen to play, and page, area and item data for logging. Each constructor reads a
 * different source, such as a bare URL, list entries, or a detail or UGC detail response, and
 * fills the stream list; most of them then sort that list. The detail constructors also build
 * nextInfos, the follow-up content, which getFirstNextInfo reads. After construction a caller
 * picks the stream with selectVideo or setCurrentVideo.
 */
package com.mobile.videonews.li.video.tv.player.model;

import android.os.Parcel;

import com.mobile.li.mobilelog.bean.info.sceneInfo.AreaInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.ItemInfo;
import com.mobile.videonews.li.video.util.LiveVideoUtil;
import com.mobile.videonews.li.video.util.VideoFormatUtils;
import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.NextInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.PaikeVideoInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.VideoInfo;
import com.mobile.videonews.li.video.net.http.protocol.detail.DetailProtocol;
import com.mobile.videonews.li.video.net.http.protocol.detail.UgcDetailProtocol;
import com.mobile.videonews.li.video.net.http.protocol.videolist.VideoListListContInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayItem implements Serializable {
    private String name = "";
    /**
     * The PaikeVideoInfo constructor also sets "0"; the other source constructors copy the
     * source's isVideoPlus value.
     */
    private String videoPlus = "0";//视频类型
    private List<VideoInfo> videos;
    /**
     * Null until selectVideo or setCurrentVideo runs, because no constructor sets it.
     */
    private VideoInfo currentVideo;
    private PlaySceneInfo sceneInfo;//播放场景信息
    private String contId;
    private List<ListContInfo> albumConts;
    private String pageId;//页面id
    private String pageTitle;//页面名称
    private String pageRefer;//页面来源
    private AreaInfo areaInfo;//所属区域信息对象
    private ItemInfo itemInfo;//所属条目信息对象
    /**
     * May be null when it was never filled or was set to null; getNextInfos and getFirstNextInfo
     * both handle that case.
     */
    private List<NextInfo> nextInfos;

    public PlayItem() {
        super();
    }

    /**
     * Wraps one URL as a single-entry list tagged "local". The name stays empty, contId stays
     * null, and the list is not sorted.
     */
    public PlayItem(String urlString) {
        super();
        VideoInfo video = new VideoInfo();
        video.setUrl(urlString);
        video.setTag("local");
        ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>();
        videos.add(video);
        this.setVideos(videos);
    }

    //父页面信息注入
    public void setPageInfo(String pageId, String pageTitle, String pageRefer, AreaInfo areaInfo, ItemInfo itemInfo) {
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.pageRefer = pageRefer;
        this.areaInfo = areaInfo;
        this.itemInfo = itemInfo;
    }

    public PlayItem(Parcel in) {
        this.name = in.readString();
        this.videos = in.readArrayList(VideoUrl.class.getClassLoader());
        Collections.sort(videos);
    }

    /**
     * Uses whatever list getVideos returns and sorts it in place.
     */
    public PlayItem(ListContInfo videoInfo) {
        this.contId = videoInfo.getContId();
        this.name = videoInfo.getName();
        this.videos = videoInfo.getVideos();
        this.videoPlus = videoInfo.getIsVideoPlus();
        Collections.sort(videos);
    }

    /**
     * Builds one VideoInfo from the PaikeVideoInfo fields, with empty format and tag, so there is
     * exactly one candidate stream.
     */
    public PlayItem(PaikeVideoInfo videoInfo) {
        this.contId = videoInfo.getContId();
        this.name = videoInfo.getName();
        this.videos = new ArrayList<>();
        VideoInfo video = new VideoInfo();
        video.setVideoId(videoInfo.getVideoId());
        video.setUrl(videoInfo.getUrl());
        video.setDuration(videoInfo.getDuration());
        video.setFormat("");
        video.setFileSize(videoInfo.getFileSize());
        video.setTag("");
        this.videos.add(video);
        this.videoPlus = "0";
        Collections.sort(videos);
    }

    /**
     * A null protocol leaves every field at its default.
     */
    public PlayItem(DetailProtocol protocol) {
        if (protocol != null) {
            this.contId = protocol.getContent().getContId();
            this.name = protocol.getContent().getName();
            this.videoPlus = protocol.getContent().getIsVideoPlus();
            initNextInfos(protocol);//初始化相关信息对象
            this.albumConts = protocol.getAlbumInfo().getContList();
            // Chooses the streams. A live item that is live now gets its live streams filtered by
            // format. An ended live item takes its live streams, and anything else takes the
            // content's own videos; both of those cases then go through selectPreferredFormats.
            if (LiveVideoUtil.hasLiveInfo(protocol) && LiveVideoUtil.isLive(protocol.getContent().getLiveInfo())) {
                this.videos = LiveVideoUtil.filterVideosByFormat(LiveVideoUtil.getLiveVideos(protocol));
            } else {
                if (LiveVideoUtil.isEnded(protocol.getContent().getLiveInfo())) {
                    this.videos = LiveVideoUtil.getLiveVideos(protocol);
                } else {
                    this.videos = protocol.getContent().getVideos();
                }
                this.videos = VideoFormatUtils.selectPreferredFormats(this.videos);
            }
            Collections.sort(videos);
        }
    }

    public PlayItem(UgcDetailProtocol protocol) {
        if (protocol != null) {
            this.contId = protocol.getContent().getContId();
            this.name = protocol.getContent().getName();
            this.videoPlus = protocol.getContent().getIsVideoPlus();
            // On a freshly constructed object the field is always null here, so this only creates
            // the list.
            if (nextInfos == null) {
                nextInfos = new ArrayList<>();
            }
            nextInfos.clear();
            nextInfos.addAll(protocol.getNextInfos());
            try {
                for (NextInfo nextInfo : nextInfos) {
                    // Every follow-up entry is retyped with item type id "1005". A failure here is
                    // logged, and the video list is still filled afterwards.
                    nextInfo.setItemTypeId("1005");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.videos = protocol.getContent().getVideos();
            this.videos = VideoFormatUtils.selectPreferredFormats(this.videos);
            Collections.sort(videos);
        }
    }

    public PlayItem(VideoListListContInfo videoInfo) {
        this.contId = videoInfo.getContId();
        this.name = videoInfo.getName();
        this.videos = videoInfo.getVideos();
        this.videoPlus = videoInfo.getIsVideoPlus();
        Collections.sort(videos);
    }

    /**
     * Keeps every next entry whose forward type is "1". Only when none of them qualifies does it
     * fall back to the related contents, turning the first related entry with forward type "1"
     * into a single NextInfo. Example: next entries typed "2", "1", "1" give two items and skip
     * the fallback. Next entries all typed "2", with related entries "2", "1", "1", give one item
     * built from the second related entry.
     */
    public void initNextInfos(DetailProtocol protocol) {
        if (nextInfos == null) {
            nextInfos = new ArrayList<>();
        }
        // Clearing first makes a repeated call replace the list instead of appending to it.
        nextInfos.clear();
        List<NextInfo> nextInfoList = protocol.getNextInfos();
        for (NextInfo nextInfo : nextInfoList) {
            if ("1".equals(nextInfo.getForwordType())) {
                nextInfos.add(nextInfo);
            }
        }
        if (nextInfos.size() <= 0) {
            List<ListContInfo> relateConts = protocol.getRelateConts();
            for (ListContInfo listContInfo : relateConts) {
                if ("1".equals(listContInfo.getForwordType())) {
                    NextInfo nextInfo = new NextInfo();
                    nextInfo.setContId(listContInfo.getContId());
                    nextInfo.setName(listContInfo.getName());
                    nextInfo.setPic(listContInfo.getPic());
                    nextInfo.setForwordType(listContInfo.getForwordType());
                    nextInfos.add(nextInfo);
                    // The break limits the fallback to a single entry.
                    break;
                }
            }
        }
    }

    public void setSceneInfo(PlaySceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
    }

    public PlaySceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public VideoInfo getCurrentVideo() {
        return currentVideo;
    }

    public void setCurrentVideo(VideoInfo currentVideo) {
        this.currentVideo = currentVideo;
    }

    /**
     * An out-of-range position is ignored and leaves the current video unchanged; for example,
     * position 3 on a three-item list does nothing.
     */
    public void selectVideo(int position) {
        if (position >= 0 && position < videos.size()) {
            this.setCurrentVideo(videos.get(position));
        }
    }

    /**
     * @param playItem 对比另一个PlayItem对象
     * @return 是否同名
     */
    public boolean isSameName(PlayItem playItem) {
        boolean ret = false;
        // A null argument yields false.
        if (playItem != null) {
            ret = name.equals(playItem.getName());
        }
        return ret;
    }

    /**
     * Replaces the whole follow-up list with this single entry.
     */
    public void setNextInfo(NextInfo nextInfo) {
        if (nextInfos == null) {
            nextInfos = new ArrayList<>();
        }
        nextInfos.clear();
        nextInfos.add(nextInfo);
    }

    public List<ListContInfo> getAlbumConts() {
        return albumConts;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageRefer() {
        return pageRefer;
    }

    public void setPageRefer(String pageRefer) {
        this.pageRefer = pageRefer;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public List<NextInfo> getNextInfos() {
        // Returns a new empty list when none is stored, so anything added to that result is not
        // kept.
        return nextInfos != null ? nextInfos : new ArrayList<>();
    }

    public void setNextInfos(List<NextInfo> nextInfos) {
        this.nextInfos = nextInfos;
    }

    public NextInfo getFirstNextInfo() {
        // Null when the list is missing or empty, otherwise the first entry.
        return nextInfos != null && nextInfos.size() != 0 ? nextInfos.get(0) : null;
    }

    public String getVideoPlus() {
        return videoPlus;
    }

    public void setVideoPlus(String videoPlus) {
        this.videoPlus = videoPlus;
    }
}
