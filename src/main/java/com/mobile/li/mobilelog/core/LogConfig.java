/*
 * Holds SDK settings in two forms: process-wide static fields, which LogManager.init fills with
 * device, app and user details for each log, and per-instance cache and upload intervals. The
 * interval getters raise any value at or below the minimum to that minimum and store it. A fresh
 * instance starts with both fields at 0, so it reports 30 and 60 seconds.
 */
package com.mobile.li.mobilelog.core;

/**
 * 保存log配置
 */
public class LogConfig {
    public static final String SERVER_IP_URL = "http://203.0.113.10:8506";
    public static final String SERVER_DOMAIN_URL = "http://log.example";
    public static final String SHARED_PREFS_NAME = "LI.MOBILElOG.SHARED";
    public static final String DB_NAME = "LI.MOBILElOG.DB";
    public static final String SDK_VERSION = "0.1.0";

    public static String serverUrl = SERVER_IP_URL;

    public static String logDirPath = "/app_log";

    public static String uploadPath = "/log.gif";

    public static String appTag = "app";

    public static String platform = "android";

    public static String appKey = "";

    public static String deviceId = "";

    public static String deviceModel = "";

    /**
     * Prefix only; init appends the device OS version to it.
     */
    public static String osVersion = "android-";

    public static String userAgent = "";

    public static String userId = "";

    public static String extraInfo = "";//扩展参数

    /**
     * 下面两个数值为缓存与数据上传间隔时间的最小值
     */
    public static long MIN_CACHE_INTERVAL = 30 * 1000l;
    public static long MIN_UPLOAD_INTERVAL = 60 * 1000l;

    public static long ONE_DAY_MILLIS =  24 * 60 *60 * 1000l;

    private long cacheInterval;// 缓存时间间隔，单位：ms

    private long uploadInterval;// log数据上传的时间间隔

    public long getCacheInterval() {
        if(cacheInterval <= MIN_CACHE_INTERVAL){
            cacheInterval = MIN_CACHE_INTERVAL;
        }
        return cacheInterval;
    }

    public void setCacheInterval(long cacheInterval) {
        this.cacheInterval = cacheInterval;
    }

    public long getUploadInterval() {
        // Example: after setUploadInterval(10000), this getter stores and returns 60000, while
        // 120000 is returned unchanged.
        if(uploadInterval <= MIN_UPLOAD_INTERVAL){
            uploadInterval = MIN_UPLOAD_INTERVAL;
        }
        return uploadInterval;
    }

    public void setUploadInterval(long uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    public void reset() {
    }

    public static LogConfig createDefault() {
        return new LogConfig();
    }
}
