/*
 * Selects stream descriptions by container format, either by a fixed preference order or by one
 * requested format, and maps definition names to indices. Each VideoInfo's format is lowercased
 * before comparison, so a null format throws NullPointerException.
 */
package com.mobile.videonews.li.video.util;

import com.mobile.videonews.li.video.net.http.protocol.common.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Video format utility
 */
public class VideoFormatUtils {
    public static final String FORMAT_M3U8 = "m3u8";
    public static final String FORMAT_MPEGTS = "mpegts";
    public static final String FORMAT_MP4 = "mp4";

    /**
     * Returns every m3u8 entry if any exist, else every mpegts entry, else every mp4 entry. When
     * none match, or the list is null or has at most one item, the input list itself is returned.
     * Example: formats MP4, M3U8 and m3u8 yield the two m3u8 entries.
     */
    public static List<VideoInfo> selectPreferredFormats(List<VideoInfo> videoInfos) {
        if (videoInfos == null || videoInfos.size() <= 1) {
            return videoInfos;
        }
        List<VideoInfo> liveList = new ArrayList<VideoInfo>();
        if (videoInfos != null && videoInfos.size() > 0) {
            for (VideoInfo info : videoInfos) {
                if (FORMAT_M3U8.equals(info.getFormat().toLowerCase())) {
                    liveList.add(info);
                }
            }
            if (liveList.isEmpty()) {
                for (VideoInfo info : videoInfos) {
                    if (FORMAT_MPEGTS.equals(info.getFormat().toLowerCase())) {
                        liveList.add(info);
                    }
                }
            }
            if (liveList.isEmpty()) {
                for (VideoInfo info : videoInfos) {
                    if (FORMAT_MP4.equals(info.getFormat().toLowerCase())) {
                        liveList.add(info);
                    }
                }
            }

        }

        return liveList.isEmpty() ? videoInfos : liveList;
    }

    /**
     * null or empty input gives null rather than an empty list; otherwise the result may be empty.
     * format must be non-null and lowercase, since it is compared against the lowercased format.
     */
    public static List<VideoInfo> filterByFormat(List<VideoInfo> videoInfos, String format) {
        List<VideoInfo> liveList = null;
        if (videoInfos != null && videoInfos.size() > 0) {
            liveList = new ArrayList<VideoInfo>();
            for (VideoInfo info : videoInfos) {
                if (format.equals(info.getFormat().toLowerCase())) {
                    liveList.add(info);
                }
            }
        }

        return liveList;
    }

    /**
     * (fhd | hd | sd | ld)
     *
     * @return index of the definition, -1 if unknown
     */
    public static int getDefinitionIndex(String definition) {
        // Matching is case-sensitive, so "HD" gives -1.
        if ("fhd".equals(definition)) return 0;
        if ("hd".equals(definition)) return 1;
        if ("sd".equals(definition)) return 2;
        if ("ld".equals(definition)) return 3;
        return -1;
    }
}
