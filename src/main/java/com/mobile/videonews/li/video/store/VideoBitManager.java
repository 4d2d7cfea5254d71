/*
 * Holds the chosen video bitrate setting in memory and mirrors it to shared preferences; the
 * stored value is read once, on first getInstance, with 1 as the default.
 */
package com.mobile.videonews.li.video.store;

import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;

/**
 * 视频比特率管理类
 */
public class VideoBitManager {
    private static VideoBitManager instance;

    public synchronized static VideoBitManager getInstance() {
        if (instance == null) {
            instance = new VideoBitManager();
        }
        return instance;
    }

    private final static String VIDEO_BIT_KEY = "CURRENT_VIDEO_BIT";

    private int videoBit;

    private VideoBitManager() {
        videoBit = SharedPrefsHelper.getInstance().getInt(VIDEO_BIT_KEY, 1);
    }

    public int getVideoBit() {
        return videoBit;
    }

    /**
     * The field and the preference are updated together, so the value persists across restarts.
     */
    public void setVideoBit(int videoBit) {
        this.videoBit = videoBit;
        SharedPrefsHelper.getInstance().putInt(VIDEO_BIT_KEY, videoBit);
    }
}
