/*
 * Records a video download event, either its start or its completion, with the video list, content
 * ids, package size, result code, experiment ids and an analysis value. The record converts to and
 * from a flat JSON object, with each field mapped to one short key. toJson writes all eight keys
 * on each call and puts LogConfig.extraInfo in place of any field that is null or empty. fromJson
 * reads the same keys back into the fields.
 */
package com.mobile.li.mobilelog.bean.info.appActionInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadVideoActionInfo implements BaseBeanInterface {
    /**
     * 下载动作类型
     */
    private String act_type;

    /**
     * 视频ID列表
     */
    private String video_list;

    /**
     * 内容ID列表
     */
    private String content_id;

    /**
     * 包大小
     */
    private String package_size;

    /**
     * 下载结果状态码
     */
    private String down_code;

    /**
     * 前端实验号
     */
    private String front_exp_id;

    /**
     * 算法实验号
     */
    private String algorighm_exp_id;

    /**
     * 数据分析使用参数
     */
    private String s_value;

    /**
     * isStart picks the action type: true gives "download_start" and false gives
     * "download_complete". Every other argument is stored unchanged.
     */
    public DownloadVideoActionInfo(boolean isStart, String video_list, String content_id, String package_size, String down_code, String front_exp_id, String algorighm_exp_id, String s_value) {
        if (isStart)
            this.act_type = "download_start";
        else
            this.act_type = "download_complete";
        this.video_list = video_list;
        this.content_id = content_id;
        this.package_size = package_size;
        this.down_code = down_code;
        this.front_exp_id = front_exp_id;
        this.algorighm_exp_id = algorighm_exp_id;
        this.s_value = s_value;
    }

    @Override
    public void fromJson(JSONObject jobj) {
        if (jobj != null) {
            // Each missing key becomes "" through optString, and that includes "at", which
            // replaces the type chosen in the constructor.
            this.act_type = jobj.optString("at");
            this.video_list = jobj.optString("vidl");
            this.content_id = jobj.optString("cidl");
            this.package_size = jobj.optString("ps");
            this.down_code = jobj.optString("dc");
            this.front_exp_id = jobj.optString("fid");
            this.algorighm_exp_id = jobj.optString("aeid");
            this.s_value = jobj.optString("s");
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject downloadJson = new JSONObject();
        // No key is skipped. For example, a package_size of "" still yields "ps" mapped to
        // LogConfig.extraInfo, so the object has all eight keys unless a put throws.
        try {
            if (!TextUtils.isEmpty(act_type))
                downloadJson.put("at", act_type);
            else
                downloadJson.put("at", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(video_list))
                downloadJson.put("vidl", video_list);
            else
                downloadJson.put("vidl", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(content_id))
                downloadJson.put("cidl", content_id);
            else
                downloadJson.put("cidl", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(package_size))
                downloadJson.put("ps", package_size);
            else
                downloadJson.put("ps", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(down_code))
                downloadJson.put("dc", down_code);
            else
                downloadJson.put("dc", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(front_exp_id))
                downloadJson.put("fid", front_exp_id);
            else
                downloadJson.put("fid", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(algorighm_exp_id))
                downloadJson.put("aeid", algorighm_exp_id);
            else
                downloadJson.put("aeid", LogConfig.extraInfo);

            if (!TextUtils.isEmpty(s_value))
                downloadJson.put("s", s_value);
            else
                downloadJson.put("s", LogConfig.extraInfo);
        } catch (JSONException e) {
            // On a JSONException the keys written so far are kept and the partial object is
            // returned.
            e.printStackTrace();
        }
        return downloadJson;
    }
}
