/*
 * Holds the process-wide app version and channel pair and converts it to and from a compact JSON
 * object keyed "av" and "chid". The single instance is built lazily on the first getInstance call.
 * It copies LogConfig's static values at that moment, so LogConfig must be populated first. Later
 * LogConfig changes reach this object only through fromJson or the setters.
 */
package com.mobile.li.mobilelog.bean.info.baseinfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app基础信息，单例
 */

public class AppBasicInfo implements BaseBeanInterface{
    /**
     * App版本号
     */
    private String app_version;
    /**
     * App渠道
     */
    private String channel_id;


    /**
     * Never reset once created, so every caller reads and mutates the same two fields.
     */
    private static AppBasicInfo instance;

    /**
     * 获取单例
     */
    public static synchronized AppBasicInfo getInstance(){
        if (instance == null){
            instance = new AppBasicInfo();
        }
        return instance;
    }


    /**
     * 基本信息进行默认初始化
     */
    private AppBasicInfo(){
        //初始化为参数配置的信息
        this.app_version = LogConfig.appTag;
        this.channel_id = LogConfig.appKey;
    }

    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            // optString returns "" for a missing key, so {"av":"1.2"} sets channel_id to "", and
            // the next toJson writes extraInfo under "chid". A null object leaves both fields as
            // they were.
            app_version = object.optString("av");
            channel_id = object.optString("chid");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            // Each key is written either with its field or with LogConfig.extraInfo, so an empty
            // or null field never drops the key.
            if (!TextUtils.isEmpty(app_version)){
                object.put("av",app_version);
            }else {
                object.put("av",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(channel_id)){
                object.put("chid",channel_id);
            }else {
                object.put("chid",LogConfig.extraInfo);
            }

          } catch (JSONException e) {

            // Only the stack trace is printed, so on failure the keys added so far are still
            // returned.
            e.printStackTrace();
        }
        return object;
    }


    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }
}
