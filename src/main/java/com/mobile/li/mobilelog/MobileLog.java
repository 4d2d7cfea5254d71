/*
 * Static entry points that forward every call to the shared LogManager instance, so callers never
 * hold the manager themselves. init must come first: it opens storage, fills the shared LogConfig
 * fields and starts periodic uploading, and the other calls rely on that state. onEvent stores a
 * log for the periodic upload, while onSend stores it and also sends it at once; both return the
 * JSON text built for the log. stop cancels uploading and drops the manager, so any later call
 * reaches a fresh, uninitialised one.
 */
package com.mobile.li.mobilelog;

import android.content.Context;

import com.mobile.li.mobilelog.bean.BaseLog;
import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.core.LogManager;

/**
 * 提供方法给外部调用
 */
public class MobileLog {

    public static String getVersion() {
        return LogConfig.SDK_VERSION;
    }

    public static void init(Context context, String appTag, String appKey) {
        LogManager.getInstance().init(context, appTag, appKey);
    }

    public static void init(Context context){
        init(context,null,null);
    }

    /**
     * 是否开启Debug模式
     *
     * @param debug true:开启， false：关闭
     */
    public static void setDebugMode(boolean debug) {
        LogManager.getInstance().setDebugMode(debug);
    }

    public static void setUserId(String userId) {
        LogManager.getInstance().setUserId(userId);
    }

    public static String onEvent(BaseLog logEvent) {
        return LogManager.getInstance().onEvent(logEvent);
    }

    /**
     * Runs the upload task now instead of waiting for the next timer period; it needs init first,
     * since the task is created there.
     */
    public static void flush() {
        LogManager.getInstance().flush();
    }

    /**
     * 直接发送信息
     *
     * @param logEvent
     *            BaseLog
     */
    public static String onSend(BaseLog logEvent) {
        return LogManager.getInstance().onSend(logEvent);
    }

    public static void setTestServer(boolean isTest) {
        LogManager.getInstance().setTestServer(isTest);
    }

    /**
     * 获取当前LogConfig。
     */
    public static LogConfig getConfig() {
        return LogManager.getInstance().getConfig();
    }

    /**
     * 设置LogConfig。
     *
     * @param config
     *            LogConfig。
     */
    public static void setConfig(LogConfig config) {
        LogManager.getInstance().setConfig(config);
    }

    /**
     * 设置log数据的上传间隔
     * @param millis 毫秒数
     */
    public static void setUploadInterval(long millis){
        LogManager.getInstance().setUploadInterval(millis);
    }

    public static void setCacheInterval(long millis){
        LogManager.getInstance().setCacheInterval(millis);
    }

    public static void stop() {
        LogManager.getInstance().stop();
    }

}
