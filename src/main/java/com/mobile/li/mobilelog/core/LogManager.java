/*
 * Singleton that owns the SDK's runtime state: the application context, the current LogConfig and
 * a Timer running an UploadTask. init must be called before the other methods, since it opens the
 * preferences and the log database, fills the shared LogConfig fields, and creates config and the
 * task. Each logged event goes through LogJsonBuilder into a LogRecord that is inserted into
 * LogDatabase. The periodic task and flush handle upload from there, while onSend also sends its
 * record directly over HTTP.
 */
package com.mobile.li.mobilelog.core;

import android.content.Context;
import android.webkit.WebView;

import com.mobile.li.mobilelog.bean.BaseLog;
import com.mobile.li.mobilelog.http.HttpCallback;
import com.mobile.li.mobilelog.http.HttpSender;
import com.mobile.li.mobilelog.core.log.Logger;
import com.mobile.li.mobilelog.core.preference.PreferenceUtil;
import com.mobile.li.mobilelog.storage.LogDatabase;
import com.mobile.li.mobilelog.storage.record.LogRecord;
import com.mobile.li.mobilelog.upload.UploadTask;
import com.mobile.li.mobilelog.util.DeviceInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;

public class LogManager {
    private static LogManager instance;
    private boolean debugMode;
    private Context context;
    // Config
    private LogConfig config;

    private Timer timer;

    private UploadTask uploadTask;

    /**
     * 通过synchronized关键字来保证线程的安全。
     *
     * @return LogManager 实例。
     */
    public static synchronized LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    private LogManager() {
    }

    public void init(Context context, String appTag, String appKey) {
        this.context = context;
        // Preferences and the database are opened before anything can log, since onEvent and
        // onSend insert straight into LogDatabase.
        PreferenceUtil.getInstance().init(context,LogConfig.SHARED_PREFS_NAME);
        LogDatabase.getInstance().open(context, LogConfig.DB_NAME);
        LogConfig.appKey = appKey;
        // appTag and osVersion are appended to the values already in LogConfig, so they build on
        // the prefixes set there.
        LogConfig.appTag = LogConfig.appTag + appTag;
        LogConfig.deviceId = DeviceInfoUtil.getDeviceId(context);
        LogConfig.deviceModel = DeviceInfoUtil.getBrand() + "_" + DeviceInfoUtil.getModel();
        LogConfig.osVersion = LogConfig.osVersion + DeviceInfoUtil.getOsVersion();
        // A WebView is created only to read the default user agent string and is destroyed right
        // after. Android requires a WebView to be created on the UI thread, so init must run
        // there.
        WebView webview = new WebView(this.context);
        LogConfig.userAgent = webview.getSettings().getUserAgentString();
        webview.stopLoading();
        webview.destroy();
        DeviceInfoUtil.logMessage(context,"LogFrameWork init");
        config = LogConfig.createDefault();
        // A second init replaces the running timer, as setUploadInterval does.
        if(timer != null){
            timer.cancel();
        }
        timer = new Timer();
        uploadTask = new UploadTask(this.context);
        // A delay of 0 runs the first upload at once, then repeats every upload interval; a new
        // LogConfig reports the 60-second minimum.
        timer.schedule(uploadTask, 0, config.getUploadInterval());
    }

    public void setTestServer(boolean isTest) {
        if (isTest) {
            LogConfig.serverUrl = "http://log.example";

        } else {

            LogConfig.serverUrl = "http://203.0.113.10:8506";

        }
    }

    public void resetConfig(){
        config.reset();
    }


    /**
     * 控制统计SDK是否打印调试信息
     *
     * @param enable true 为调试模式，false 非调试模式
     */
    public void setDebugMode(boolean enable) {
        debugMode = enable;
        if (debugMode) {
            Logger.setDebugMode(true);
        } else {
            Logger.setDebugMode(false);
        }
    }

    public void setUserId(String userId) {
        LogConfig.userId = userId;
    }

    public void stop() {
        // Clearing the singleton means the next getInstance builds a new manager with no context,
        // config or timer, so init is needed again.
        instance = null;
        if(timer != null){
            timer.cancel();
        }
        DeviceInfoUtil.logMessage(context,"LogFrameWork Stop");
    }

    /**
     * Synchronized, so concurrent callers each build and store their own record. The returned JSON
     * is the plain text that was stored.
     */
    public synchronized String onEvent(BaseLog baseEvent) {
        String json = LogJsonBuilder.buildJson(this.context,baseEvent).toString();
        DeviceInfoUtil.logMessage(context,"onEvent msg=" + json);
        LogRecord record = new LogRecord(json);
        LogDatabase.getInstance().insertRecord(record);
        return json;
    }

    public void flush(){
        uploadTask.upload();
    }

    /**
     * @param baseEvent
     * @return 生成的log json
     */
    public String onSend(BaseLog baseEvent) {
        String json = LogJsonBuilder.buildJson(this.context,baseEvent).toString();
        DeviceInfoUtil.logMessage(context,"onSend msg=" + json);
        LogRecord record = new LogRecord(json);
        LogDatabase.getInstance().insertRecord(record);
        // Only the copy sent now is URL-encoded; the database row keeps the plain JSON because the
        // insert happened first.
        try {
            record.setData(URLEncoder.encode(record.getData(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sendToServer(record);
        return json;
    }

    /**
     * 获取当前LogConfig。
     */
    public LogConfig getConfig() {
        return config;
    }

    /**
     * 设置LogConfig。
     *
     * @param config LogConfig。
     */
    public void setConfig(LogConfig config) {
        this.config = config;
    }

    /**
     * 设置log数据的上传间隔
     * @param millis 毫秒数
     */
    public void setUploadInterval(long millis){
        config.setUploadInterval(millis);
        // A Timer's period cannot change once scheduled, so the old timer is cancelled and a new
        // timer and task are started, again with the first run immediate.
        timer.cancel();
        timer = null;
        uploadTask = null;
        timer = new Timer();
        uploadTask = new UploadTask(this.context);
        timer.schedule(uploadTask, 0, config.getUploadInterval());
    }

    public void setCacheInterval(long millis){
        // The value is only stored in config; nothing in this class reads the cache interval.
        config.setCacheInterval(millis);
    }



    /**
     * 发送记录到服务器。
     */
    private void sendToServer(LogRecord record) {
        // The record data becomes a single query parameter named data on a GET to serverUrl plus
        // uploadPath; the callbacks only write status messages.
        String param = "data=" + record.getData();
        HttpSender.send(HttpSender.HttpMethod.GET, LogConfig.serverUrl + LogConfig.uploadPath, param, new HttpCallback() {
            @Override
            public void onStart() {
                DeviceInfoUtil.logMessage(context,"start get log message");
            }

            @Override
            public void onSuccess(String result) {
                DeviceInfoUtil.logMessage(context,"start get log message result:success");
            }

            @Override
            public void onFail() {
                DeviceInfoUtil.logMessage(context,"start get log message result:fail");
            }
        });
    }

}
