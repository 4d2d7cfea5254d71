/*
 * Holds one app action type and writes it as the single key "at". When the type is null or empty,
 * LogConfig.extraInfo is written instead.
 */
package com.mobile.li.mobilelog.bean.info.appActionInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class AppMonitorActionInfo implements BaseBeanInterface {
    /**
     * These are values offered for the constructor, which accepts any string, not only these two.
     */
    public static final String ACT_TYPE_IN = "app_in";
    public static final String ACT_TYPE_OUT = "app_out";

    /**
     * 操作事件类型
     */
    private String act_type;

    @Override
    public void fromJson(JSONObject jobj) {
        if (jobj != null) {
            // optString gives "" for a missing key, so a later toJson then writes
            // LogConfig.extraInfo.
            this.act_type = jobj.optString("at");
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(act_type))
                jobj.put("at", act_type);
            else
                jobj.put("at", LogConfig.extraInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }


    public AppMonitorActionInfo(String act_type) {
        this.act_type = act_type;
    }

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }
}
