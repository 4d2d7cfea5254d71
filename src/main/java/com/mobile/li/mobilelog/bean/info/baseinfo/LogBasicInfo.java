/*
 * Carries per-log identity, the log id, type and time, and converts them to and from a JSON object
 * keyed "lid", "lt" and "t". Each log creates its own instance, so nothing is shared between logs.
 * Empty or null fields are replaced by LogConfig.extraInfo when serialized, so all three keys are
 * attempted in the output.
 */
package com.mobile.li.mobilelog.bean.info.baseinfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志基础信息，不是单例
 */

public class LogBasicInfo implements BaseBeanInterface {
    /**
     * 日志ID
     */
    private String log_id;
    /**
     * 日志类型
     */
    private String log_type;

    /**
     * 请求的时间
     */
    private String time;

    /**
     * @param log_id 日志ID
     * @param log_type 日志类型
     * @param time 请求的时间
     */
    public LogBasicInfo(String log_id,String log_type,String time){

        // The values are stored as given, and null is accepted. Null values are not rejected here;
        // they become extraInfo only when toJson runs.
        this.log_id = log_id;
        this.log_type = log_type;
        this.time = time;
    }

    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            // All three fields are replaced. A missing key yields "" from optString, so
            // {"lid":"7"} leaves lt and t empty, and these serialize as extraInfo.
            log_id = object.optString("lid");
            log_type = object.optString("lt");
            time = object.optString("t");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            if (!TextUtils.isEmpty(log_id)){
                object.put("lid",log_id);
            }else {
                object.put("lid",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(log_type)){
                object.put("lt",log_type);
            }else {
                object.put("lt",LogConfig.extraInfo);
            }

            // time is kept and written as the caller's string, with no parsing or formatting. Any
            // time format is therefore the caller's responsibility.
            if (!TextUtils.isEmpty(time)){
                object.put("t",time);
            }else {
                object.put("t",LogConfig.extraInfo);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return object;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getLog_type() {
        return log_type;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
