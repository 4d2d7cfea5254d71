/*
 * Holds the process-wide device id, type, OS version, brand and user-agent strings and converts
 * them to and from a JSON object keyed "did", "dt", "dov", "db" and "ua". getInstance creates the
 * one instance lazily under the class lock. The constructor snapshots the matching LogConfig
 * statics, so those must be set before the first call. fromJson and the setters then overwrite the
 * shared fields for every holder of the instance. toJson fills any empty field with
 * LogConfig.extraInfo, so all five keys are attempted on every call.
 */
package com.mobile.li.mobilelog.bean.info.baseinfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备基础信息，单例
 */
public class DeviceBasicInfo implements BaseBeanInterface{
    /**
     * 设备的唯一标识
     */
    private String device_id;
    /**
     * 设备类型
     */
    private String device_type;
    /**
     * 设备操作系统版本
     */
    private String device_os_version;
    /**
     * 设备品牌
     */
    private String device_brand;
    /**
     * 浏览器标识
     */
    private String browser_ua;

    /**
     * Shared by all callers and never cleared, so a setter call made for one log changes what
     * every later toJson emits.
     */
    private static DeviceBasicInfo instance;

    /**
     * 获取单例
     */
    public static synchronized DeviceBasicInfo getInstance(){
        if (instance == null){
            instance = new DeviceBasicInfo();
        }
        return instance;
    }

    /**
     * 基础信息进行默认初始化
     */
    private DeviceBasicInfo(){
        //初始化为参数配置的信息
        this.device_id = LogConfig.deviceId;
        this.device_type = LogConfig.platform;
        this.device_os_version = LogConfig.osVersion;
        this.device_brand = LogConfig.deviceModel;
        // These are copies of the LogConfig references taken once. Reassigning a LogConfig field
        // after the first getInstance does not change this object.
        this.browser_ua = LogConfig.userAgent;
    }


    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            // Every field is overwritten, including keys absent from the input, which become ""
            // through optString. For example, {"did":"abc"} leaves dt, dov, db and ua empty, and
            // toJson then writes extraInfo for those four keys. A null object changes nothing.
            device_id = object.optString("did");
            device_type = object.optString("dt");
            device_os_version = object.optString("dov");
            device_brand = object.optString("db");
            browser_ua = object.optString("ua");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            // TextUtils.isEmpty treats both null and "" as empty. Either case falls back to
            // extraInfo, so an unset field and an absent JSON key serialize the same way.
            if (!TextUtils.isEmpty(device_id)){
                object.put("did",device_id);
            }else {
                object.put("did",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(device_type)){
                object.put("dt",device_type);
            }else {
                object.put("dt",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(device_os_version)){
                object.put("dov",device_os_version);
            }else {
                object.put("dov",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(device_brand)){
                object.put("db",device_brand);
            }else {
                object.put("db",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(browser_ua)){
                object.put("ua",browser_ua);
            }else {
                object.put("ua",LogConfig.extraInfo);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return object;
    }


    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_os_version() {
        return device_os_version;
    }

    public void setDevice_os_version(String device_os_version) {
        this.device_os_version = device_os_version;
    }

    public String getDevice_brand() {
        return device_brand;
    }

    public void setDevice_brand(String device_brand) {
        this.device_brand = device_brand;
    }

    public String getBrowser_ua() {
        return browser_ua;
    }

    public void setBrowser_ua(String browser_ua) {
        this.browser_ua = browser_ua;
    }
}
