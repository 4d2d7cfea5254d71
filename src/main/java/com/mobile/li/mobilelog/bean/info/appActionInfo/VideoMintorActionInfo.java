/*
 * Describes one video playback action by its duration, resolution, content id, video id, url and
 * play id, and maps it to and from a flat JSON object. The constructor and setters store the
 * strings as given. toJson writes seven keys (at, vt, vs, cid, vid, vu, plid) and puts
 * LogConfig.extraInfo in place of any field that is null or empty; fromJson reads the same keys
 * back. The content id uses the key "cid" here, unlike "cidl" in the download record.
 */
package com.mobile.li.mobilelog.bean.info.appActionInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMintorActionInfo implements BaseBeanInterface {


    /**
     * 当前行为类型
     */
    private String act_type;

    /**
     * 视频时长
     */
    private String video_time;

    /**
     * 视频分辨率
     */
    private String video_resolution;

    /**
     * 内容id
     */
    private String content_id;

    /**
     * 视频ID
     */
    private String video_id;

    /**
     * 视频url
     */
    private String video_url;

    /**
     * 播放id
     */
    private String play_id;

    /**
     * The action type is taken from the caller with no default, so an empty value serializes as
     * LogConfig.extraInfo.
     */
    public VideoMintorActionInfo(String act_type, String video_time, String video_resolution, String content_id, String video_id, String video_url, String play_id) {
        this.act_type = act_type;
        this.video_time = video_time;
        this.video_resolution = video_resolution;
        this.content_id = content_id;
        this.video_id = video_id;
        this.video_url = video_url;
        this.play_id = play_id;
    }

    @Override
    public void fromJson(JSONObject jobj) {
        if (jobj != null) {
            // optString yields "" for any absent key, so a partial JSON object leaves those fields
            // empty and the next toJson fills them with LogConfig.extraInfo.
            this.act_type = jobj.optString("at");
            this.video_time = jobj.optString("vt");
            this.video_resolution = jobj.optString("vs");
            this.content_id = jobj.optString("cid");
            this.video_id = jobj.optString("vid");
            this.video_url = jobj.optString("vu");
            this.play_id = jobj.optString("plid");
        }
    }

    @Override
    public JSONObject toJson() {
        // Each field is tested on its own with TextUtils.isEmpty, which is true for null or zero
        // length. For instance, a null video_url and a play_id of "p1" give "vu" as
        // LogConfig.extraInfo and "plid" as "p1".
        JSONObject jobj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(act_type))
            jobj.put("at", act_type);
            else
                jobj.put("at", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(video_time))
            jobj.put("vt", video_time);
            else
                jobj.put("vt", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(video_resolution))
            jobj.put("vs", video_resolution);
            else
                jobj.put("vs", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(content_id))
            jobj.put("cid", content_id);
            else
                jobj.put("cid", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(video_id))
            jobj.put("vid", video_id);
            else
                jobj.put("vid", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(video_url))
            jobj.put("vu", video_url);
            else
                jobj.put("vu", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(play_id))
            jobj.put("plid", play_id);
            else
                jobj.put("plid", LogConfig.extraInfo);
        } catch (JSONException e) {
            // A JSONException leaves the keys already put in place and returns the partial object.
            e.printStackTrace();
        }
        return jobj;
    }

    public String getAct_type() {
        return act_type;
    }

    /**
     * Setters overwrite the field directly and toJson reads the fields when it is called, so
     * changing a value after construction affects the next output.
     */
    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getVideo_resolution() {
        return video_resolution;
    }

    public void setVideo_resolution(String video_resolution) {
        this.video_resolution = video_resolution;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getPlay_id() {
        return play_id;
    }

    public void setPlay_id(String play_id) {
        this.play_id = play_id;
    }
}
