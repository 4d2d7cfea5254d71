/*
 * Gathers the app, device, network, log, user and location records for one log entry and writes
 * each as a nested JSON object under a short key. The constructor builds all six parts at once
 * from the Context and the two strings, so the network values and the timestamp are read when the
 * object is built, not when it is serialized. toJson() returns a new object holding all six keys.
 * toJson(JSONObject) merges the same keys into a caller's object and skips any part that is null.
 * fromJson leaves the object unchanged.
 */
package com.mobile.li.mobilelog.bean.info;

import android.content.Context;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.util.DeviceInfoUtil;
import com.mobile.li.mobilelog.bean.info.baseinfo.AppBasicInfo;
import com.mobile.li.mobilelog.bean.info.baseinfo.DeviceBasicInfo;
import com.mobile.li.mobilelog.bean.info.baseinfo.LocationInfo;
import com.mobile.li.mobilelog.bean.info.baseinfo.LogBasicInfo;
import com.mobile.li.mobilelog.bean.info.baseinfo.NetworkBasicInfo;
import com.mobile.li.mobilelog.bean.info.baseinfo.UserBasicInfo;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfo implements BaseBeanInterface {

    /**
     * app基本信息
     */
    private AppBasicInfo appBasicInfo;

    /**
     * 设备相关基本信息
     */
    private DeviceBasicInfo deviceBasicInfo;

    /**
     * 网络相关信息
     */
    private NetworkBasicInfo networkBasicInfo;

    /**
     * 日志相关基本信息
     */
    private LogBasicInfo logBasicInfo;

    /**
     * 用户基本信息
     */
    private UserBasicInfo userBasicInfo;

    /**
     * 位置信息
     */
    private LocationInfo locationInfo;


    /**
     * The app and device parts come from getInstance calls. The network and log parts are rebuilt
     * on every construction from DeviceInfoUtil queries against ctx.
     */
    public BasicInfo(Context ctx, String logType, String userId) {
        appBasicInfo = AppBasicInfo.getInstance();
        deviceBasicInfo = DeviceBasicInfo.getInstance();
        networkBasicInfo = new NetworkBasicInfo(DeviceInfoUtil.getOperatorName(ctx), DeviceInfoUtil.getNetworkType(ctx), DeviceInfoUtil.getIpAddress(ctx));
        // The timestamp is the current time in milliseconds since the epoch, turned into a decimal
        // string by concatenating it with "".
        logBasicInfo = new LogBasicInfo(DeviceInfoUtil.generateUniqueId(ctx), logType, ""+new Date().getTime());
        userBasicInfo = new UserBasicInfo(userId);
        // Location info is keyed by LogConfig.userId, not by the userId passed in.
        locationInfo = new LocationInfo(LogConfig.userId);
    }

    @Override
    public void fromJson(JSONObject jobj) {

    }

    @Override
    public JSONObject toJson() {
        JSONObject basicInfoJson = new JSONObject();
        // A JSONException stops at the put that failed. Keys written before it stay, and the
        // partly filled object is still returned.
        try {
            basicInfoJson.put("abi", appBasicInfo.toJson());
            basicInfoJson.put("dbi", deviceBasicInfo.toJson());
            basicInfoJson.put("nbi", networkBasicInfo.toJson());
            basicInfoJson.put("lbi", logBasicInfo.toJson());
            basicInfoJson.put("ubi", userBasicInfo.toJson());
            basicInfoJson.put("lci", locationInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return basicInfoJson;
    }

    /**
     * Any abi, dbi, nbi, lbi, ubi or lci key already in jobj is overwritten, and its other keys
     * are kept.
     */
    public void toJson(JSONObject jobj) {
        try {
            if (appBasicInfo != null)
                jobj.put("abi", appBasicInfo.toJson());
            if (deviceBasicInfo != null)
                jobj.put("dbi", deviceBasicInfo.toJson());
            if (networkBasicInfo != null)
                jobj.put("nbi", networkBasicInfo.toJson());
            if (logBasicInfo != null)
                jobj.put("lbi", logBasicInfo.toJson());
            if (userBasicInfo != null)
                jobj.put("ubi", userBasicInfo.toJson());
            if (locationInfo != null)
                jobj.put("lci", locationInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
