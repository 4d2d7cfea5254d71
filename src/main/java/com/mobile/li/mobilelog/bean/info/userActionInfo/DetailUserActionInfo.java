/*
 * Converts one user action between its fields and a JSON object with the short keys "at", "as" and
 * "ext", and nests an Extrainfo for the free pairs. fromJson fills the fields from parsed JSON.
 * toJson writes them back and puts a shared default in place of any empty value.
 */
package com.mobile.li.mobilelog.bean.info.userActionInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;
import com.mobile.li.mobilelog.core.LogConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户动作信息: the event type (e.g. "click"), its meaning (e.g. "refresh") and optional extra info.
 */
public class DetailUserActionInfo implements BaseBeanInterface {

    /**
     * 动作类型
     */
    private String act_type;

    /**
     * 动作语义
     */
    private String act_semantic;

    /**
     * 扩展信息
     */
    private Extrainfo extrainfo;

    public DetailUserActionInfo() {
    }

    @Override
    public void fromJson(JSONObject jobj) {
        // A null object leaves every field as it was.
        if (jobj != null) {
            // optString gives "" for a missing key, so a missing "at" or "as" is written out later
            // as LogConfig.extraInfo.
            act_type = jobj.optString("at");
            act_semantic = jobj.optString("as");
            // extrainfo is replaced only when "ext" holds a JSON object; otherwise any earlier
            // extrainfo stays.
            if (jobj.optJSONObject("ext") != null) {
                extrainfo = new Extrainfo();
                extrainfo.fromJson(jobj.optJSONObject("ext"));
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject content = new JSONObject();
        // "at" and "as" fall back to LogConfig.extraInfo; "ext" is left out when there is none.
        try {
            if (!TextUtils.isEmpty(act_type))
                content.put("at", act_type);
            else
                content.put("at", LogConfig.extraInfo);
            if (!TextUtils.isEmpty(act_semantic))
                content.put("as", act_semantic);
            else
                content.put("as", LogConfig.extraInfo);
            if (extrainfo != null)
                content.put("ext", extrainfo.toJson());
        } catch (JSONException e) {
            // On a JSONException the object built so far is still returned.
            e.printStackTrace();
        }
        return content;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public void setAct_semantic(String act_semantic) {
        this.act_semantic = act_semantic;
    }

    public void setExtrainfo(Extrainfo extrainfo) {
        this.extrainfo = extrainfo;
    }
}
