/*
 * Fills in the TV build's lifecycle hooks on top of LiVideoApplication. It turns debug mode off,
 * installs MultiDex, frees Fresco image memory on low-memory events and starts Umeng statistics as
 * a box device. It also tells the base class whether the running process is the main one, and
 * picks a channel logo from manifest meta-data and the market channel.
 */
package com.mobile.videonews.li.video.tv.app;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.mobile.videonews.li.sdk.activity.AndroidUtils;
import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.video.app.LiVideoApplication;
import com.mobile.videonews.li.video.tv.R;
import com.mobile.videonews.li.video.util.AppUtils;
import com.umeng.commonsdk.UMConfigure;

public class LiTVApplication extends LiVideoApplication {

    /**
     * 包名
     */
    private static final String PACKAGE_NAME = "com.mobile.videonews.li.video.tv";

    /**
     * 获取当前的LiTVApplication对象
     *
     * @return LiTVApplication对象
     */
    public static LiTVApplication getLiTVApplication() {
        return (LiTVApplication) getInstance();
    }

    @Override
    public void initConfig() {
        // Forced off whatever the build, then logged so the value shows up in the log.
        debugMode = false;
        Logger.error("isDebug", debugMode + "");
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onEnterBackground() {
    }

    @Override
    public void onActivityForeground(Activity activity) {
    }

    @Override
    public boolean isMainProcess() {
        // Only the process named exactly as the package counts as main, so any secondary process,
        // such as one with a ":" suffix, returns false.
        String processName = AndroidUtils.getCurrentProcessName(getApplicationContext());
        if (PACKAGE_NAME.equals(processName)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onAppCreated() {
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is attached before secondary dex files are loaded.
        MultiDex.install(this);
    }


    @Override
    public void onLowMemoryEvent() {
        super.onLowMemoryEvent();
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    //初始化统计，比如友盟
    @Override
    public void initStatistics() {
        super.initStatistics();
        UMConfigure.init(this, umengAppKey, marketChannel, UMConfigure.DEVICE_TYPE_BOX, "");
    }

    public int getChannelLogoRes() {


        // A logo is returned only when this meta-data equals "frist" and the channel is "dbtv" or
        // "sftv". Every other channel, including qptv, kktv and xmtv, ends at -1, so callers must
        // treat -1 as no logo.
        String forstPublish = AppUtils.getMetaDataString(getApplicationContext(), "LI_VIDEO_PKG_FRIST_PUBLISH");

        if (TextUtils.isEmpty(forstPublish)) {
            return -1;
        }

        if (!forstPublish.equals("frist")) {
            return -1;
        }

        if (TextUtils.isEmpty(marketChannel)) {
            return -1;
        }


        if (marketChannel.equals("dbtv")) {
            return R.drawable.logo_dbtv;
        } else if (marketChannel.equals("sftv")) {
            return R.drawable.logo_sftv;
        } else if (marketChannel.equals("qptv")) {
        } else if (marketChannel.equals("kktv")) {
        } else if (marketChannel.equals("xmtv")) {
        } else {
        }

        return -1;
    }

}
