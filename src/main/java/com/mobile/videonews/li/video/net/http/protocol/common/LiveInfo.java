/*
 * Holds a live item's status, stream status, appointment flag and list of VideoInfo entries, and
 * passes both lifecycle calls down to each video. invalidate must run before operateData:
 * invalidate replaces a null list with an empty one, and operateData walks the list without a null
 * check.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播信息
 */
public class LiveInfo extends BaseLogProtocol {

    /**
     * "0" 未开始, "1" 直播中, "2" 已结束, "3" 暂停
     */
    private String status;

    private String stream_status;

    private List<VideoInfo> videos;

    private String isAppoint;

    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(status)) {
            status = "";
        }
        if (TextUtils.isEmpty(stream_status)) {
            stream_status = "";
        }
        if (TextUtils.isEmpty(isAppoint)) {
            isAppoint = "";
        }
        // An empty list here keeps both loops from failing when the response had no videos.
        if (videos == null) {
            videos = new ArrayList<>();
        }
        // Each nested VideoInfo is normalised in turn, so the whole tree is ready before
        // operateData runs.
        for (VideoInfo info : videos) {
            info.invalidate();
        }
    }

    @Override
    public void operateData() {
        super.operateData();
        // Relies on invalidate having made videos non-null.
        for (VideoInfo info : videos) {
            info.operateData();
        }
    }

    public String getStatus() {
        return status;
    }

    public String getStream_status() {
        return stream_status;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public String getIsAppoint() {
        return isAppoint;
    }
}
