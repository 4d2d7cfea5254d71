/*
 * Holds one experiment's front-end id, algorithm id and s value, and converts them to and from a
 * JSON object keyed "fid", "aeid" and "s". It can be built empty and filled by fromJson, which is
 * how AreaInfo.fromJson creates it. It can also be built directly with all three values. toJson
 * substitutes LogConfig.extraInfo for any null or empty field.
 */
package com.mobile.li.mobilelog.bean.info.sceneInfo;

import android.text.TextUtils;

import com.mobile.li.mobilelog.core.LogConfig;
import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实验信息
 */

public class ExpInfo implements BaseBeanInterface {
    /**
     * 前端实验id
     */
    private String front_exp_id;
    /**
     * 算法实验ID
     */
    private String algorighm_exp_id;
    /**
     * s值
     */
    private String s_value;

    /**
     * Leaves all fields null. If fromJson then receives null, they stay null, and toJson emits
     * extraInfo for all three keys.
     */
    public ExpInfo(){}

    public ExpInfo(String front_exp_id,String algorighm_exp_id,String s_value){

        this.front_exp_id = front_exp_id;
        this.algorighm_exp_id = algorighm_exp_id;
        this.s_value = s_value;
    }

    @Override
    public void fromJson(JSONObject object) {

        if (object != null){
            // Each field is overwritten. A missing key yields "" from optString, which toJson
            // treats the same as null.
            front_exp_id = object.optString("fid");
            algorighm_exp_id = object.optString("aeid");
            s_value = object.optString("s");
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject object = new JSONObject();

        try {
            // The field and key names differ, for example algorighm_exp_id maps to "aeid".
            // Renaming a field therefore does not change the wire format, but changing a key
            // string does.
            if (!TextUtils.isEmpty(front_exp_id)){
                object.put("fid",front_exp_id);
            }else {
                object.put("fid",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(algorighm_exp_id)){
                object.put("aeid",algorighm_exp_id);
            }else {
                object.put("aeid",LogConfig.extraInfo);
            }

            if (!TextUtils.isEmpty(s_value)){
                object.put("s",s_value);
            }else {
                object.put("s",LogConfig.extraInfo);
            }
        } catch (JSONException e) {

            // Only the stack trace is printed, so a failed put returns the partially filled
            // object.
            e.printStackTrace();
        }
        return object;
    }

    public String getFront_exp_id() {
        return front_exp_id;
    }

    public void setFront_exp_id(String front_exp_id) {
        this.front_exp_id = front_exp_id;
    }

    public String getAlgorighm_exp_id() {
        return algorighm_exp_id;
    }

    public void setAlgorighm_exp_id(String algorighm_exp_id) {
        this.algorighm_exp_id = algorighm_exp_id;
    }

    public String getS_value() {
        return s_value;
    }

    public void setS_value(String s_value) {
        this.s_value = s_value;
    }
}
