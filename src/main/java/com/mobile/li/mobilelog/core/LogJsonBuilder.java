/*
 * Turns a log object into the JSON object that is stored and uploaded. buildJson picks a builder
 * from the log's type string. Each builder first lets BasicInfo write the shared fields into a new
 * object, then adds short keys for its own parts. A JSONException inside a builder is printed and
 * the object built so far is returned, so callers always get an object, though it may lack later
 * keys.
 */
package com.mobile.li.mobilelog.core;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.li.mobilelog.bean.AppActionDownLoadVideoLog;
import com.mobile.li.mobilelog.bean.AppActionLog;
import com.mobile.li.mobilelog.bean.AppActionNetworkLog;
import com.mobile.li.mobilelog.bean.AppActionVideoLog;
import com.mobile.li.mobilelog.bean.BaseLog;
import com.mobile.li.mobilelog.bean.ExpLog;
import com.mobile.li.mobilelog.bean.PVLog;
import com.mobile.li.mobilelog.bean.UserActionLog;
import com.mobile.li.mobilelog.bean.info.BasicInfo;
import com.mobile.li.mobilelog.bean.info.ExpItemsInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据不同的日志类型，生成不同的JsonObject
 */
public class LogJsonBuilder {

    /**
     * The type string must match the concrete class because each branch casts; for example, a log
     * typed "PV" that is not a PVLog throws ClassCastException. Any other type string yields an
     * empty object with no basic fields. A null type throws NullPointerException from equals.
     */
    public static JSONObject buildJson(Context context,BaseLog baseEvent){
        if(baseEvent.getLog_type().equals("PV") ){
            return buildPvJson(context,(PVLog) baseEvent);
        }else if(baseEvent.getLog_type().equals("Exp") ){
            return buildExpJson(context,(ExpLog) baseEvent);
        }else if(baseEvent.getLog_type().equals("UserAction") ){
            return buildUserActionJson(context,(UserActionLog) baseEvent);
        }else if(baseEvent.getLog_type().equals("AppAction") ){
            return buildAppActionJson(context,(AppActionLog) baseEvent);
        }else {
            return new JSONObject();
        }
    }

    /**
     * Besides the basic fields, only three action types get an "aai" object. It holds "daai" from
     * the action's monitor info and, for network and video, "pi" from page info. Any other action
     * type yields just the basic fields. "aai" is added even when both parts are null, as an empty
     * object.
     */
    private static JSONObject buildAppActionJson(Context context, AppActionLog baseEvent) {
        JSONObject jsonObject = new JSONObject();
        try {
            BasicInfo basicInfo = new BasicInfo(context, baseEvent.getLog_type(), baseEvent.getUser_id());
            basicInfo.toJson(jsonObject);
            if (baseEvent.getLog_action_type().equals("AppActionNetWork")) {
                AppActionNetworkLog appActionNetworkLog = (AppActionNetworkLog) baseEvent;
                JSONObject aai_info = new JSONObject();
                if (appActionNetworkLog.getNetworkMonitorActionInfo() != null) {
                    JSONObject daai_info = appActionNetworkLog.getNetworkMonitorActionInfo().toJson();
                    aai_info.put("daai",daai_info);
                }
                if (appActionNetworkLog.getPageInfo() != null) {
                    JSONObject pias = appActionNetworkLog.getPageInfo().toJson();
                    aai_info.put("pi", pias);
                }
                jsonObject.put("aai", aai_info);
            } else if (baseEvent.getLog_action_type().equals("AppActionVideo")) {
                AppActionVideoLog appActionVideoLog = (AppActionVideoLog) baseEvent;
                JSONObject aai_info = new JSONObject();
                if (appActionVideoLog.getVideoMintorActionInfo() != null) {
                    JSONObject daai_info = appActionVideoLog.getVideoMintorActionInfo().toJson();
                    aai_info.put("daai", daai_info);
                }
                if (appActionVideoLog.getPageInfo() != null) {
                    JSONObject pias = appActionVideoLog.getPageInfo().toJson();
                    aai_info.put("pi", pias);
                }
                jsonObject.put("aai", aai_info);
            }else if(baseEvent.getLog_action_type().equals("AppActionNoFlowDownload")){
                // The download variant carries no page info, so its "aai" holds at most "daai".
                AppActionDownLoadVideoLog appActionVideoLog = (AppActionDownLoadVideoLog) baseEvent;
                JSONObject aai_info = new JSONObject();
                if (appActionVideoLog.getmDownloadVideoActionInfo() != null) {
                    JSONObject daai_info = appActionVideoLog.getmDownloadVideoActionInfo().toJson();
                    aai_info.put("daai", daai_info);
                }
                jsonObject.put("aai", aai_info);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The log's own toJson output goes under "uai", next to the basic fields.
     */
    private static JSONObject buildUserActionJson(Context context, UserActionLog baseEvent) {
        JSONObject jsonObject = new JSONObject();
        try {
            BasicInfo basicInfo = new BasicInfo(context, baseEvent.getLog_type(), baseEvent.getUser_id());
            basicInfo.toJson(jsonObject);

            if(baseEvent != null){
                jsonObject.put("uai",baseEvent.toJson());
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private static JSONObject buildExpJson(Context context, ExpLog baseEvent) {
        JSONObject jsonObject = new JSONObject();
        try {
            BasicInfo basicInfo = new BasicInfo(context, baseEvent.getLog_type(), baseEvent.getUser_id());
            basicInfo.toJson(jsonObject);
            if (baseEvent.getPageInfo() != null) {
                JSONObject pias = baseEvent.getPageInfo().toJson();
                jsonObject.put("pi", pias);
            }
            // "eii" is always written: the items in list order, or an empty array when the list is
            // null or empty.
            if (baseEvent.getExpItemsInfo() != null && baseEvent.getExpItemsInfo().size() > 0) {
                JSONArray expItemsInfoJson = new JSONArray();
                for (ExpItemsInfo item : baseEvent.getExpItemsInfo()) {
                    JSONObject jsonItem = item.toJson();
                    expItemsInfoJson.put(jsonItem);
                }
                jsonObject.put("eii", expItemsInfoJson);
            } else {
                jsonObject.put("eii", new JSONArray());
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private static JSONObject buildPvJson(Context context,PVLog pvLog) {
        JSONObject pvJsonObject = new JSONObject();
        try {
            //1、basic_info
            BasicInfo basicInfo = new BasicInfo(context, pvLog.getLog_type(), pvLog.getUser_id());
            basicInfo.toJson(pvJsonObject);
            //2、page_info
            if (pvLog.getPageInfo() != null) {
                JSONObject pias = pvLog.getPageInfo().toJson();
                pvJsonObject.put("pi", pias);
            }
            // The previous action is kept as JSON text and parsed here. Text that is not valid
            // JSON throws JSONException, so the result keeps the basic fields and "pi" but has no
            // "pua".
            if (!TextUtils.isEmpty(pvLog.getPreviousUserActionInfo())) {
                JSONObject pua = new JSONObject(pvLog.getPreviousUserActionInfo());
                pvJsonObject.put("pua", pua);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return pvJsonObject;
    }

}
