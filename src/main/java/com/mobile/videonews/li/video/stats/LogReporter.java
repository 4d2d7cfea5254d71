/*
 * Builds analytics log objects for page views, exposures, user actions, video playback, network
 * timing and downloads. Each one goes to MobileLog after the encrypted user id is added, when a
 * user is logged in. cacheExpInfo fills a static map of experiment info by area id. userActionLog
 * saves the last action's log string and experiment info in the application's LogIntentData.
 * expLog and userActionLog try the map first and that saved data second, and pageViewLog reads the
 * saved action as the previous one. The order of action and page-view calls therefore shapes what
 * each log carries.
 */
package com.mobile.videonews.li.video.stats;

import android.text.TextUtils;

import com.mobile.li.mobilelog.MobileLog;
import com.mobile.li.mobilelog.bean.AppActionDownLoadVideoLog;
import com.mobile.li.mobilelog.bean.AppActionNetworkLog;
import com.mobile.li.mobilelog.bean.AppActionVideoLog;
import com.mobile.li.mobilelog.bean.BaseLog;
import com.mobile.li.mobilelog.bean.ExpLog;
import com.mobile.li.mobilelog.bean.PVLog;
import com.mobile.li.mobilelog.bean.UserActionLog;
import com.mobile.li.mobilelog.bean.info.ExpItemsInfo;
import com.mobile.li.mobilelog.bean.info.appActionInfo.DownloadVideoActionInfo;
import com.mobile.li.mobilelog.bean.info.appActionInfo.NetworkMonitorActionInfo;
import com.mobile.li.mobilelog.bean.info.appActionInfo.VideoMintorActionInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.AreaInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.ExpInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.ItemInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.PageInfo;
import com.mobile.li.mobilelog.bean.info.userActionInfo.DetailUserActionInfo;
import com.mobile.li.mobilelog.bean.info.userActionInfo.Extrainfo;
import com.mobile.li.mobilelog.core.log.Logger;
import com.mobile.li.mobilelog.util.DeviceInfoUtil;
import com.mobile.videonews.li.video.app.LiVideoApplication;
import com.mobile.videonews.li.video.bean.LogIntentData;
import com.mobile.videonews.li.video.net.http.protocol.common.ExpAreaInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogReporter {

    /**
     * Maps an area id to its experiment info. Only cacheExpInfo writes to it, and nothing in this
     * class removes entries, so an id stays cached until a later put replaces it.
     */
    private static Map<String, ExpInfo> EXP_CACHE = new HashMap<>();

    /**
     * Entries are stored in list order, so if two ExpAreaInfo share area "a" the second one wins.
     * A null list throws NullPointerException at the loop.
     */
    public static void cacheExpInfo(List<ExpAreaInfo> mExps) {
        Logger.e("MobileLogCreate", "---start exp:" + EXP_CACHE.size());
        for (ExpAreaInfo areaInfo : mExps) {
            // This log line calls getExpInfo().getS_value(), so an area whose getExpInfo() is null
            // throws here before it is cached.
            Logger.e("MobileLogCreate", "id=" + areaInfo.getArea_id() + ":" + areaInfo.getExpInfo().getS_value() + ":");
            EXP_CACHE.put(areaInfo.getArea_id(), areaInfo.getExpInfo());
        }
        Logger.e("MobileLogCreate", "---end exp:" + EXP_CACHE.size());
    }

    /**
     * When no user is logged in, the log keeps whatever user id it already had; none is cleared.
     */
    public static void attachUserId(BaseLog log) {
        if (LiVideoApplication.getLiVideoApplication().isLoggedIn()) {
            log.setUser_id(LiVideoApplication.getLiVideoApplication().getEncryptedUserId());
        }
    }

    public static void flushLogs() {
        MobileLog.flush();
    }

    /**
     * Every builder in this class funnels through here. The user id is therefore set just before
     * MobileLog.onEvent, and its returned string is what the public methods return.
     */
    public static String buildLog(BaseLog log) {
        attachUserId(log);
        return MobileLog.onEvent(log);
    }

    /**
     * Attaches getPreUserAction() from the LogIntentData that userActionLog last stored, which was
     * built from that action's log string. This links a page view to the action before it; if no
     * action has been logged yet, the field is left unset.
     */
    public static String pageViewLog(String lastPageId, String lastPageName, String lastPageType) {
        PVLog pvLog = new PVLog();
        pvLog.setPageInfo(createPageInfo(lastPageId, lastPageName, lastPageType));
        if (LiVideoApplication.getLiVideoApplication().getLogIntentData() != null)
            pvLog.setPreviousUserActionInfo(LiVideoApplication.getLiVideoApplication().getLogIntentData().getPreUserAction());
        return buildLog(pvLog);
    }

    /**
     * Each item's area gets experiment info from EXP_CACHE by area id or, failing that, from the
     * last stored LogIntentData. For example, if area "a" is cached as X, items in "a" get X.
     * Items in an uncached area "b" get the exp info of the last user action, or keep their own if
     * none was stored.
     */
    public static String expLog(String lastPageId, String lastPageName, String lastPageType, List<ExpItemsInfo> expItemsInfos) {
        ExpLog expLog = new ExpLog();
        expLog.setPageInfo(createPageInfo(lastPageId, lastPageName, lastPageType));
        // A null list skips the loop and is passed to setExpItemsInfo unchanged. Items with a null
        // area or an empty area id are left as they came.
        if (expItemsInfos != null) {
            for (ExpItemsInfo info : expItemsInfos) {
                if (info.getAreaInfo() != null && !TextUtils.isEmpty(info.getAreaInfo().getArea_id())) {
                    ExpInfo expInfo = EXP_CACHE.get(info.getAreaInfo().getArea_id());
                    if (expInfo != null) {
                        info.getAreaInfo().setExpInfo(expInfo);
                    } else {
                        if (LiVideoApplication.getLiVideoApplication().getLogIntentData() != null) {
                            info.getAreaInfo().setExpInfo(LiVideoApplication.getLiVideoApplication().getLogIntentData().getExpInfo());
                        }
                    }
                }
            }
        }
        expLog.setExpItemsInfo(expItemsInfos);
        return buildLog(expLog);
    }

    /**
     * Fills the area's experiment info the same way expLog does, then builds the log. Every call
     * replaces the stored LogIntentData, so the next pageViewLog and any uncached-area lookup
     * reflect this action.
     */
    public static String userActionLog(String lastPageId, String lastPageName, String lastPageType, AreaInfo areaInfo, ItemInfo clickItem, DetailUserActionInfo detailUserActionInfo) {
        UserActionLog mUserActionLog = new UserActionLog();
        mUserActionLog.setPageInfo(createPageInfo(lastPageId, lastPageName, lastPageType));
        if (areaInfo != null && !TextUtils.isEmpty(areaInfo.getArea_id())) {
            ExpInfo expInfo = EXP_CACHE.get(areaInfo.getArea_id());
            if (expInfo != null) {
                areaInfo.setExpInfo(expInfo);
            } else {
                if (LiVideoApplication.getLiVideoApplication().getLogIntentData() != null) {
                    areaInfo.setExpInfo(LiVideoApplication.getLiVideoApplication().getLogIntentData().getExpInfo());
                }
            }
        }
        mUserActionLog.setAreaInfo(areaInfo);
        mUserActionLog.setItemInfo(clickItem);
        mUserActionLog.setDetailUserActionInfo(detailUserActionInfo);
        String logJson = buildLog(mUserActionLog);
        // This must run after buildLog, because it stores the string buildLog returned. A null
        // areaInfo stores null experiment info, which later fallbacks will then copy.
        LiVideoApplication.getLiVideoApplication().setLogIntentData(new LogIntentData(logJson, areaInfo == null ? null : areaInfo.getExpInfo()));
        return logJson;
    }

    /**
     * No experiment info or previous action is attached here. The page info comes from a direct
     * PageInfo constructor, which gives the same result as createPageInfo.
     */
    public static String videoMonitorLog(String previousPageId, String previousPageName, String previousPageType, String videoId, String videoName, String videoUrl, String videoTemplateId, String videoPlayTime, String videoCacheTime, String videoErrorInfo) {
        AppActionVideoLog actionVideoLog = new AppActionVideoLog();
        VideoMintorActionInfo videoMintorActionInfo = new VideoMintorActionInfo(videoId, videoName, videoUrl, videoTemplateId, videoPlayTime, videoErrorInfo, videoCacheTime);
        actionVideoLog.setPageInfo(new PageInfo(previousPageId, previousPageName, previousPageType));
        actionVideoLog.setVideoMintorActionInfo(videoMintorActionInfo);
        return buildLog(actionVideoLog);
    }

    /**
     * Carries no page info. The string from buildLog is dropped, so callers get nothing back.
     */
    public static void networkLog(String url, String ip, String domainLookupTime, String connectServerTime) {
        AppActionNetworkLog actionNetworkLog = new AppActionNetworkLog();
        NetworkMonitorActionInfo networkMonitorActionInfo = new NetworkMonitorActionInfo(url, ip, domainLookupTime, connectServerTime);
        actionNetworkLog.setNetworkMonitorActionInfo(networkMonitorActionInfo);
        buildLog(actionNetworkLog);
    }

    /**
     * Like networkLog, this sets no page info and returns nothing. Only the download details and
     * the user id are recorded.
     */
    public static void downloadVideoLog(boolean isCDN, String taskId, String videoId, String videoName, String videoUrl, String videoLocalPaths, String videoSize, String videoFinishTime) {
        AppActionDownLoadVideoLog downLoadVideoLog = new AppActionDownLoadVideoLog();
        DownloadVideoActionInfo downloadVideoActionInfo = new DownloadVideoActionInfo(isCDN, taskId, videoId, videoName, videoUrl, videoLocalPaths, videoSize, videoFinishTime);
        downLoadVideoLog.setmDownloadVideoActionInfo(downloadVideoActionInfo);
        buildLog(downLoadVideoLog);
    }

    /**
     * Pairs the down-scroll event with the refresh action, with no area, item or extra info. It
     * goes through userActionLog, so it also replaces the stored LogIntentData, with null
     * experiment info.
     */
    public static String scrollDownLog(String lastPageId, String lastPageName, String lastPageType) {
        return detailedActionLog(lastPageId, lastPageName, lastPageType, VideoEventType.DOWN_SCROLL, VideoActionType.REFRESH, null, null, null);
    }

    public static String scrollUpLog(String lastPageId, String lastPageName, String lastPageType) {
        return detailedActionLog(lastPageId, lastPageName, lastPageType, VideoEventType.UP_SCROLL, VideoActionType.REFRESH, null, null, null);
    }

    /**
     * itemLog, typedItemLog and clickLog differ only in which of semantic type and extra info they
     * pass. All three record a CLICK event.
     */
    public static String itemLog(String lastPageId, String lastPageName, String lastPageType, AreaInfo areaInfo, ItemInfo clickItem) {
        return clickLog(lastPageId, lastPageName, lastPageType, null, areaInfo, clickItem, null);
    }

    public static String typedItemLog(String lastPageId, String lastPageName, String lastPageType, String semanticType, AreaInfo areaInfo, ItemInfo clickItem) {
        return clickLog(lastPageId, lastPageName, lastPageType, semanticType, areaInfo, clickItem, null);
    }

    public static String clickLog(String lastPageId, String lastPageName, String lastPageType, String semanticType, AreaInfo areaInfo, ItemInfo clickItem, Extrainfo extrainfo) {
        return detailedActionLog(lastPageId, lastPageName, lastPageType, VideoEventType.CLICK, semanticType, areaInfo, clickItem, extrainfo);
    }

    /**
     * The event type says how the action was triggered, the semantic type what was done, and the
     * extra info any details. All three go into one DetailUserActionInfo handed to userActionLog.
     */
    public static String detailedActionLog(String lastPageId, String lastPageName, String lastPageType, String eventType, String semanticType, AreaInfo areaInfo, ItemInfo clickItem, Extrainfo extrainfo) {
        DetailUserActionInfo detailUserActionInfo = new DetailUserActionInfo();
        detailUserActionInfo.setAct_type(eventType);
        detailUserActionInfo.setAct_semantic(semanticType);
        detailUserActionInfo.setExtrainfo(extrainfo);
        return userActionLog(lastPageId, lastPageName, lastPageType, areaInfo, clickItem, detailUserActionInfo);
    }

    /**
     * Passes the parameter to DeviceInfoUtil.buildSessionId with the application as context.
     */
    public static String getLogParam(String param) {
        return DeviceInfoUtil.buildSessionId(LiVideoApplication.getLiVideoApplication(), param);
    }

    /**
     * An empty or null param falls back to defaultId. For example, ("", "home") builds the
     * tracking id from "home", and ("v1", "home") builds it from "v1".
     */
    public static String getLogParamOrDefault(String param, String defaultId) {
        if (!TextUtils.isEmpty(param)) {
            return DeviceInfoUtil.buildTrackingId(LiVideoApplication.getLiVideoApplication(), param);
        } else {
            return DeviceInfoUtil.buildTrackingId(LiVideoApplication.getLiVideoApplication(), defaultId);
        }
    }

    /**
     * All page-based builders except videoMonitorLog create their page info through this method.
     */
    public static PageInfo createPageInfo(String pageId, String pageName, String pageType) {
        return new PageInfo(pageId, pageName, pageType);
    }
}
