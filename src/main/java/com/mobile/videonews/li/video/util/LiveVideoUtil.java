/*
 * Picks playable streams and reads live-broadcast state from detail responses. getLiveVideos
 * chooses the live streams or the plain video list, and filterVideosByFormat narrows that list to
 * a single preferred format. The status helpers compare the live info's status and stream_status
 * strings to fixed codes: "1" for isLive, "0" for isPending, "2" for isEnded, "3" for isPaused.
 */
package com.mobile.videonews.li.video.util;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.common.LiveInfo;
import com.mobile.videonews.li.video.net.http.protocol.common.VideoInfo;
import com.mobile.videonews.li.video.net.http.protocol.detail.DetailProtocol;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoUtil {

    public static final String STATUS_ON = "1";
    public static final String STATUS_OFF = "0";

    private static final String FORMAT_FLV = "flv";
    private static final String FORMAT_RTMP = "rtmp";
    private static final String FORMAT_M3U8 = "m3u8";

    public static List<VideoInfo> filterVideosByFormat(List<VideoInfo> sourceVideos) {
        List<VideoInfo> videos = null;
        // A null or empty source returns null, while a source with no matching format returns an
        // empty list.
        if (sourceVideos != null && sourceVideos.size() > 0) {
            videos = new ArrayList<>();

            for (VideoInfo videoInfo : sourceVideos) {
                // Matching is case-insensitive; each entry must have a non-null format.
                if (FORMAT_FLV.equals(videoInfo.getFormat().toLowerCase())) {
                    videos.add(videoInfo);
                }
            }

            // Formats are tried in order flv, then m3u8, then rtmp; only the first format that
            // matches anything is kept, e.g. a list with both m3u8 and rtmp entries yields only
            // the m3u8 ones.
            if (videos.isEmpty()) {
                for (VideoInfo videoInfo : sourceVideos) {
                    if (FORMAT_M3U8.equals(videoInfo.getFormat().toLowerCase())) {
                        videos.add(videoInfo);
                    }
                }
            }

            if (videos.isEmpty()) {
                for (VideoInfo videoInfo : sourceVideos) {
                    if (FORMAT_RTMP.equals(videoInfo.getFormat().toLowerCase())) {
                        videos.add(videoInfo);
                    }
                }
            }
        }

        return videos;
    }

    public static List<VideoInfo> getLiveVideos(DetailProtocol detailProtocol) {
        List<VideoInfo> videoInfoList = null;
        // detailProtocol must not be null here; only the content may be missing.
        if (detailProtocol.getContent() != null) {
            if (detailProtocol.getContent().getLiveInfo() != null) {
                videoInfoList = detailProtocol.getContent().getLiveInfo().getVideos();
            }
            // Live-info videos take priority; the content's own videos are used only when that
            // list is null or empty.
            if (videoInfoList == null || videoInfoList.isEmpty()) {
                videoInfoList = detailProtocol.getContent().getVideos();
            }
        }

        // The result is never null, so callers can iterate without a check.
        if (videoInfoList == null) {
            videoInfoList = new ArrayList<>();
        }

        return videoInfoList;
    }

    public static boolean hasLiveInfo(DetailProtocol detailProtocol) {
        return detailProtocol != null
                && detailProtocol.getContent() != null
                && detailProtocol.getContent().getLiveInfo() != null
                && !TextUtils.isEmpty(detailProtocol.getContent().getLiveInfo().getStatus());
    }

    public static boolean isLive(LiveInfo liveInfo) {
        if (liveInfo == null) {
            return false;
        }
        // A null liveInfo counts as not live.
        return STATUS_ON.equals(liveInfo.getStatus());
    }

    public static boolean isEndedWithoutVideos(LiveInfo liveInfo, List<VideoInfo> videos) {
        // True only for status "2" with no streams, whether the list is null or empty.
        return liveInfo != null && "2".equals(liveInfo.getStatus())
                && (videos == null || videos.isEmpty());
    }

    public static boolean isEnded(LiveInfo liveInfo) {
        return liveInfo != null && "2".equals(liveInfo.getStatus());
    }

    public static boolean isStreamOff(LiveInfo liveInfo) {
        // Requires both stream_status "0" and status "1", so a live broadcast whose stream is
        // down.
        return liveInfo != null && STATUS_OFF.equals(liveInfo.getStream_status()) && isLive(liveInfo);
    }

    public static boolean isPaused(LiveInfo liveInfo) {
        return liveInfo != null && "3".equals(liveInfo.getStatus());
    }

    public static boolean isPending(LiveInfo liveInfo) {
        return liveInfo != null && STATUS_OFF.equals(liveInfo.getStatus());
    }
}
