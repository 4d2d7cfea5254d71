/*
 * Carries the string fields of one video entry from a protocol response, blanks out missing ones,
 * and ranks entries by their tag. invalidate does the null-to-empty pass, equal matches two
 * entries by format and url, and compareTo gives the tag order, so a list of entries can be sorted
 * by tag.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class VideoInfo extends BaseLogProtocol implements Comparable<VideoInfo> {
    private String url;
    private String name;
    private String desc;
    private String tag;
    private String format;
    private String fileSize;
    private String duration;
    private String videoId;
    /**
     * Turns every null or empty field except url into the empty string, so later string calls on
     * these fields do not meet null; url is left as it was.
     */
    @Override
    public void invalidate() {
        if(TextUtils.isEmpty(videoId)){
            videoId="";
        }
        if(TextUtils.isEmpty(name)){
            name="";
        }
        if(TextUtils.isEmpty(desc)){
            desc="";
        }
        if(TextUtils.isEmpty(tag)){
            tag="";
        }
        if(TextUtils.isEmpty(format)){
            format="";
        }
        if(TextUtils.isEmpty(fileSize)){
            fileSize="";
        }
        if(TextUtils.isEmpty(duration)){
            duration="";
        }
    }

    @Override
    public void operateData() {
    }

    public VideoInfo() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Matches on format and url only, by calling equals on this object's values, so both must be
     * non-null here; invalidate fills format but not url. A null argument gives false.
     */
    public boolean equal(VideoInfo info) {
        return info != null && getFormat().equals(info.getFormat()) && getUrl().equals(info.getUrl());
    }

    /**
     * Ranks by tag: src and fhd sort first, then hd, then sd, then ld. A null argument returns 1,
     * and any other tag returns 0. For example, hd against sd returns -1 and sd against hd returns
     * 1, so sd goes after hd in an ascending sort. A src entry returns -1 even against another
     * src.
     */
    @Override
    public int compareTo(VideoInfo another) {
        // 对比对象为空时返回大
        int result = 1;
        if (another != null) {
            result = 0;
            // 本身为src或fhd，返回小
            if ("src".equals(tag)
                    || "fhd".equals(tag)) {
                result = -1;
            }
            // 本身为hd，对比src和fhd返回大，其它为小
            if ("hd".equals(tag)) {
                if ("fhd".equals(another.getTag())
                        || "src".equals(another.getTag())) {
                    result = 1;
                } else {
                    result = -1;
                }
            }
            // 本身为sd，对比src、fhd、hd返回大，其它为小
            if ("sd".equals(tag)) {
                if ("fhd".equals(another.getTag())
                        || "src".equals(another.getTag())
                        || "hd".equals(another.getTag())) {
                    result = 1;
                } else {
                    result = -1;
                }
            }
            // 本身为ld，始终返回大
            if ("ld".equals(tag)) {
                result = 1;
            }
        }
        return result;
    }
}
